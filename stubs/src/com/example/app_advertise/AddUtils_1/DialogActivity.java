/* Stand-in for the ad library com.example.app_advertise, which no registry serves: shows no ad. */
package com.example.app_advertise.AddUtils_1;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The exit question: Yes (or Back) sets a Datas flag, so the screen below closes when it resumes. */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(this);
        question.setText("Do you want to exit?");
        Button yes = new Button(this);
        yes.setText("Yes");
        yes.setOnClickListener(v -> {
            Datas.is_from_dialog_back = true;
            finish();
        });
        Button no = new Button(this);
        no.setText("No");
        no.setOnClickListener(v -> finish());
        layout.addView(question);
        layout.addView(yes);
        layout.addView(no);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        Datas.is_from_back = true;
        finish();
    }
}
