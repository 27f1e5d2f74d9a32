/* Stand-in for the ad library com.example.app_advertise, which no registry serves: shows no ad. */
package com.example.app_advertise.AddUtils_1;

/** adname differs from Fb_Inter, so no interstitial is pending. */
public class advertise_constants {
    public static String adname = "none";
    public static String Fb_Inter = "fb_inter";
    public static boolean is_activity_changed;
}
