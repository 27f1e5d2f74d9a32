/* Stand-in for the ad library com.example.app_advertise, which no registry serves: shows no ad. */
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.widget.RelativeLayout;

/** A native ad: the stand-in leaves the layouts empty. */
public class Native_11 {
    public Native_11(int index, Activity activity, RelativeLayout layout, RelativeLayout container, int count, boolean big) {
    }
}
