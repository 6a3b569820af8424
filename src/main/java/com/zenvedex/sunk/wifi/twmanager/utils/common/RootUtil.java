package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Device checks used by the risk flow: developer options, root, USB debugging and a running adbd.
 */
public class RootUtil {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su",
            "/su/bin/su", "/vendor/bin/su"
    };

    public static boolean isOpenDevelopmentSetting(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUSBDebugSetting(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /**
     * True when the adbd service is running (system property init.svc.adbd is "running").
     */
    public static boolean isAdbd(Context context) {
        try {
            Class<?> mClassType = Class.forName("android.os.SystemProperties");
            Method method = mClassType.getMethod("get", String.class);
            String state = (String) method.invoke(null, "init.svc.adbd");
            return "running".equals(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
