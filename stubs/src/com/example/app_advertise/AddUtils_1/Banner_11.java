/* Stand-in for the ad library com.example.app_advertise, which no registry serves: shows no ad. */
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.RelativeLayout;

/** A banner ad: the stand-in leaves the layout empty. */
public class Banner_11 {
    public Banner_11(int index, Activity activity, RelativeLayout layout, int count) {
    }
}
