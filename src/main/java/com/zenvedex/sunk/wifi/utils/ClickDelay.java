package com.zenvedex.sunk.wifi.utils;

/**
 * Click debounce: isClickAllowed returns true when the click may go on.
 */
public class ClickDelay {

    public static final long MIN_DELAY_TIME = 500;
    public static long lastClickTime;
    public static int lastViewId;

    /**
     * False for a repeat click on the same view within 500 ms of the last accepted one; true
     * otherwise, and the click then becomes the last accepted one.
     */
    public static synchronized boolean isClickAllowed(int viewId) {
        long time = System.currentTimeMillis();
        if (viewId == lastViewId && time - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastViewId = viewId;
        lastClickTime = time;
        return true;
    }
}
