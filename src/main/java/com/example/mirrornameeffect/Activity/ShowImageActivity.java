/*
 * Shows the picture whose path the starting screen left in Utils.filepath. No intent extras are
 * read.
 */
package com.example.mirrornameeffect.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mirrornameeffect.Constant.Utils;
import com.example.mirrornameeffect.R;

/**
 * Shows the picture at Utils.filepath.
 */
public class ShowImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        ImageView img_show = findViewById(R.id.img_show);
        // decodeFile gives null for a missing or unreadable file, which leaves the image view
        // empty rather than failing.
        img_show.setImageBitmap(BitmapFactory.decodeFile(Utils.filepath));
    }
}
