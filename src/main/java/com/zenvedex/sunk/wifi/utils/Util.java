/*
 * Small display helpers: a dip-to-pixel conversion and the screen width in pixels.
 */
package com.zenvedex.sunk.wifi.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class Util {
    public static int dip2px(Context context, int dip){
        // Passes the work on to DisplayUtil.
        return DisplayUtil.dip2px(context,dip);
    }
    /**
     * Reads the default display's metrics through WindowManager and returns its width in pixels.
     */
    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
