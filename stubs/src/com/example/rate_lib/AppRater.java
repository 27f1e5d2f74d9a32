/* Stand-in for the rate prompt library com.example.rate_lib, which no registry serves: a small working replacement. */
package com.example.rate_lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Asks the user to rate the app once they have gone on into it (goes()), until they rate it or
 * decline; the answer is kept in SharedPreferences.
 */
public class AppRater {
    private static final String PREFS = "apprater", DONT_SHOW_AGAIN = "dontshowagain";
    private static boolean went;
    private static AlertDialog dialog;

    /** Records that the user went on into the app; the next app_launched may prompt. */
    public static void goes() {
        went = true;
    }

    public static void app_launched(Context context, Drawable icon, String appName) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!went || prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }
        went = false;
        dialog = new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy " + appName + ", please take a moment to rate it.")
                .setPositiveButton("Rate", (d, which) -> {
                    prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                    rate((Activity) context);
                })
                .setNegativeButton("No thanks", (d, which) -> prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply())
                .setNeutralButton("Later", null)
                .show();
    }

    /** Opens the app's own page in the store. */
    public static void rate(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
