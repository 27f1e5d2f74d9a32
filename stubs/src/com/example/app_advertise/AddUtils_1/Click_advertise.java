/* Stand-in for the ad library com.example.app_advertise, which no registry serves: shows no ad. */
package com.example.app_advertise.AddUtils_1;

/** The per-screen ad counts. */
public class Click_advertise {
    public static int splashsc_sd_native, splash_sc_ad_inter, splash_sc_sd_banner, start_banner, zoom_banner;
}
