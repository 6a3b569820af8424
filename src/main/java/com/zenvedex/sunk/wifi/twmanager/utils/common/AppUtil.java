package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Channel ids from the application's meta-data "mc" / "mcsub", else the app channel and "0".
 */
public class AppUtil {

    public static String getChannelMc(Context context) {
        return getMetaData(context, "mc", "wfyswgwn");
    }

    public static String getChannelMcSub(Context context) {
        return getMetaData(context, "mcsub", "0");
    }

    private static String getMetaData(Context context, String key, String defVal) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defVal;
    }
}
