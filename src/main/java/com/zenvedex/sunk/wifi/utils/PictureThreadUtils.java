package com.zenvedex.sunk.wifi.utils;

import android.os.Looper;

import com.zenvedex.sunk.wifi.twmanager.utils.common.SansHandlerUtil;

public class PictureThreadUtils {

    public static boolean isInUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs at once on the UI thread, otherwise posts to it through SansHandlerUtil.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isInUiThread()) {
            runnable.run();
        } else {
            SansHandlerUtil.runInMainTheard(runnable);
        }
    }
}
