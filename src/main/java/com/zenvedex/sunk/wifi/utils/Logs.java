package com.zenvedex.sunk.wifi.utils;

import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;

/**
 * Same log as twmanager's LogUtil, under the name the app code uses.
 */
public class Logs {

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }
}
