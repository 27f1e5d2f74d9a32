/*
 * Shows a full-screen, portrait splash page that keeps the screen on and hosts two ad views: a
 * banner in rl_b_ad and a native view in rl_ad. The screen is left through either the skip button
 * or the back key, and both run callHome. callHome finishes this screen, stores the interstitial
 * count in All_Banner_Data, and then either hands StartActivity to Intertial_44.AdShowQue or
 * starts it directly. It also raises the static advertise_constants.is_activity_changed flag,
 * which onResume reads and clears.
 */
package com.example.mirrornameeffect.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Banner_11;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_11;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.mirrornameeffect.R;

public class Splash_sc_ad extends AppCompatActivity {
    RelativeLayout rl_ad, rl_b_ad;
    Button btn_skip;
    ConnectionDetector cd;
    LinearLayout.LayoutParams ll;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if a feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_sc_ad);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        cd = new ConnectionDetector(this);
        // bindBanner looks up rl_b_ad itself, so it only needs setContentView to have run first.
        bindBanner();
        rl_ad = findViewById(R.id.rl_ad);
        btn_skip = findViewById(R.id.btn_skip);
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callHome();
            }
        });
        rl_b_ad = findViewById(R.id.rl_b_ad);
        // The count is a shared static field, so it is overwritten with this screen's value just
        // before Native_11 is built from it.
        All_Banner_Data.ads_count_native = Click_advertise.splashsc_sd_native;
        new Native_11(0,this, rl_ad, rl_ad,
                                    All_Banner_Data.ads_count_native, true);

    }

    public void callHome() {
        finish();

        // The interstitial count follows the same pattern: it is set from Click_advertise right
        // before it is passed to AdShowQue.
        All_Banner_Data.ads_count_Inter = Click_advertise.splash_sc_ad_inter;
        // When isConnectingToInternet returns true, StartActivity.class goes to AdShowQue as the
        // destination; otherwise the activity is launched here without any ad call.
        if (cd.isConnectingToInternet()) {
            Intertial_44.AdShowQue(0,this,
                    this, StartActivity.class, "",
                    All_Banner_Data.ads_count_Inter);
        } else {
            Intent intent = new Intent(this, StartActivity.class);
            // Verify it resolves
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
        // The flag is raised on both paths, after the launch has been requested.
        advertise_constants.is_activity_changed = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the static flag is set when this screen returns to the front, the screen closes and
        // the flag is lowered so it triggers only once.
        if (advertise_constants.is_activity_changed) {
            finish();
            advertise_constants.is_activity_changed = false;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and callHome still launches StartActivity afterwards, so
        // the back key leads forward rather than out.
        super.onBackPressed();
        callHome();
    }

    private void bindBanner() {
        RelativeLayout rlBanner = findViewById(R.id.rl_b_ad);
        // The banner count is written to the shared static field before Banner_11 is created with
        // it.
        All_Banner_Data.ads_count_BANNER= Click_advertise.splash_sc_sd_banner;
        new Banner_11(0,this, rlBanner,
                                All_Banner_Data.ads_count_BANNER);
    }

}
