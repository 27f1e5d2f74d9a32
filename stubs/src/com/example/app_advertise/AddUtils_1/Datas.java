/* Stand-in for the ad library com.example.app_advertise, which no registry serves: shows no ad. */
package com.example.app_advertise.AddUtils_1;

/** Set by DialogActivity when the user leaves the app: Yes, or Back. */
public class Datas {
    public static boolean is_from_dialog_back, is_from_back;
}
