/* Stand-in for the ad library com.example.app_advertise, which no registry serves: shows no ad. */
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** An interstitial ad before the next screen: the stand-in shows none and opens the screen. */
public class Intertial_44 {
    public static void AdShowQue(int index, Activity activity, Context context, Class<?> next, String extra, int count) {
        context.startActivity(new Intent(context, next));
    }

    public static class FbInterstitialAd {
        public static void show() {
        }
    }
}
