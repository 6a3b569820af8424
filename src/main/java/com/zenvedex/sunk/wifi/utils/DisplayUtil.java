package com.zenvedex.sunk.wifi.utils;

import android.content.Context;

/**
 * The app's one dp to px conversion; Util, DensityUtil and UIUtils delegate here.
 */
public class DisplayUtil {

    /**
     * Rounded to the nearest pixel, e.g. 48 dp at density 2.75 gives 132 px.
     */
    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
