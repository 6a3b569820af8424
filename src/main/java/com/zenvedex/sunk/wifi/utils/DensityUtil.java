package com.zenvedex.sunk.wifi.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * Delegates to DisplayUtil.
     */
    public static int dipToPx(Context context, int dip) {
        return DisplayUtil.dip2px(context, dip);
    }
}
