/*
 * Hub screen that shows a native ad view in rl_ad and sends its public View handlers to
 * MainActivity, MyArtActivity, a share chooser or the rating prompt. start and myart follow the
 * splash screen's rule. Each one calls AppRater.goes, stores the interstitial count, and then
 * either gives the target class to Intertial_44.AdShowQue when cd reports a connection or starts
 * it directly. The back key opens DialogActivity instead of leaving. onResume finishes this screen
 * when either static flag in Datas is set, and on every resume it hands AppRater the app icon and
 * name.
 */
package com.example.mirrornameeffect.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.app_advertise.AddUtils_1.All_Banner_Data;
import com.example.app_advertise.AddUtils_1.Click_advertise;
import com.example.app_advertise.AddUtils_1.ConnectionDetector;
import com.example.app_advertise.AddUtils_1.Datas;
import com.example.app_advertise.AddUtils_1.DialogActivity;
import com.example.app_advertise.AddUtils_1.Intertial_44;
import com.example.app_advertise.AddUtils_1.Native_11;
import com.example.app_advertise.AddUtils_1.advertise_constants;
import com.example.mirrornameeffect.MainActivity;
import com.example.mirrornameeffect.R;
import com.example.rate_lib.AppRater;

public class StartActivity extends AppCompatActivity {
    RelativeLayout rl_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // cd is declared as a field further down; field order does not matter in Java, but it must
        // be set here before start or myart call isConnectingToInternet.
        cd = new ConnectionDetector(this);
        // When adname equals advertise_constants.Fb_Inter, ignoring case, the held interstitial is
        // shown. adname is then changed to "b" so the same check fails on a later onCreate.
        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
            Intertial_44.FbInterstitialAd.show();
            advertise_constants.adname = "b";
        }
        rl_ad = findViewById(R.id.rl_ad);
        // This reuses the splash screen's native count value, written to the shared static field
        // before Native_11 reads it.
        All_Banner_Data.ads_count_native = Click_advertise.splashsc_sd_native;
        new Native_11(0, this, rl_ad, rl_ad, All_Banner_Data.ads_count_native, true);
    }

    ConnectionDetector cd;

    public void start(View v) {
        AppRater.goes();
        All_Banner_Data.ads_count_Inter = Click_advertise.splash_sc_ad_inter;
        // With a connection, MainActivity.class is passed to AdShowQue; without one, the intent is
        // started only if resolveActivity finds a match, which avoids ActivityNotFoundException.
        if (cd.isConnectingToInternet()) {
            Intertial_44.AdShowQue(0, this,
                    this, MainActivity.class, "",
                    All_Banner_Data.ads_count_Inter);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            // Verify it resolves
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Same steps as start, with MyArtActivity as the target.
     */
    public void myart(View v) {
        AppRater.goes();

        All_Banner_Data.ads_count_Inter = Click_advertise.splash_sc_ad_inter;
        if (cd.isConnectingToInternet()) {
            Intertial_44.AdShowQue(0, this,
                    this, MyArtActivity.class, "",
                    All_Banner_Data.ads_count_Inter);
        } else {
            Intent intent = new Intent(this, MyArtActivity.class);
            // Verify it resolves
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    public void share(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        // The share text is a recommendation line followed by the app's store listing link. The
        // chooser lets the user pick the receiving app.
        String shareText = "\nLet me recommend you this application\n\n";
        shareText = shareText + "https://play.google.com/store/apps/details?id=" + "com.instragarmnamewallpaper.mirrornameeffect" + "\n\n";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sendIntent, "choose one"));
    }

    public void rate(View v) {
        AppRater.rate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is cleared before finishing so it acts once. AppRater.dismiss is called first
        // on either path.
        if (Datas.is_from_dialog_back) {
            Datas.is_from_dialog_back = false;
            AppRater.dismiss();
            finish();
        }
        if (Datas.is_from_back) {
            Datas.is_from_back = false;
            AppRater.dismiss();
            finish();
        }
        // finish() does not return from onResume, so this call runs on every resume, including
        // after either flag path above.
        AppRater.app_launched(this,
                getResources().getDrawable(R.drawable.icon),
                getResources().getString(R.string.app_name));

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity stays in place underneath
        // DialogActivity.
        Intent intent = new Intent(this, DialogActivity.class);
        startActivity(intent);
    }
}
