/* Stand-in for the ad library com.example.app_advertise, which no registry serves: shows no ad. */
package com.example.app_advertise.AddUtils_1;

/** The ad counts that the app hands to the ad classes. */
public class All_Banner_Data {
    public static int ads_count_native, ads_count_Inter, ads_count_BANNER;
}
