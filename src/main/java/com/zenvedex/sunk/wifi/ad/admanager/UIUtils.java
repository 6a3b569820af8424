/*
 * Small helpers over an activity's display: detaching a view from its parent, screen width and
 * height in pixels, and conversions between dp and pixels.
 */
package com.zenvedex.sunk.wifi.ad.admanager;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zenvedex.sunk.wifi.utils.DisplayUtil;
import com.zenvedex.sunk.wifi.utils.Util;

/**
 * Screen sizes and view helpers for ad containers.
 */
public class UIUtils {

    public static void removeFromParent(View view) {
        // Does nothing for a null view or for one whose parent is not a ViewGroup, such as a view
        // not yet attached.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static int getScreenWidthInPx(Activity activity) {
        return Util.getScreenWidth(activity);
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Whole dp only (every caller passes a whole value); the conversion is DisplayUtil's.
     */
    public static int dp2px(Activity activity, float dpValue) {
        // The fraction is cut off before conversion, so 12.7 dp is converted as 12 dp.
        return DisplayUtil.dip2px(activity, (int) dpValue);
    }

    public static float px2dip(Activity activity, int pxValue) {
        // Divides by the display density; e.g. 1080 px at density 3.0 gives 360.0 dp.
        return pxValue / activity.getResources().getDisplayMetrics().density;
    }

    public static float getScreenWidthDp(Activity activity) {
        return px2dip(activity, getScreenWidthInPx(activity));
    }
}
