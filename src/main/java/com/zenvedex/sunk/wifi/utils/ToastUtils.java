/*
 * Shows short toasts from any thread and drops a repeated message shown within one second. The
 * lastClickTime and mLastText fields are shared by every caller in the process.
 */
package com.zenvedex.sunk.wifi.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvedex.sunk.wifi.WifiApp;

public class ToastUtils {

    /**
     * Time in milliseconds of the last toast call that was not treated as a fast repeat.
     */
    public static long lastClickTime;
    /**
     * Text of the most recent toast shown, used only to spot repeats.
     */
    public static String mLastText;

    public static void showToast(final Context context, final String text) {
        // A toast is skipped only when it is fast and the text matches the last one. Suppose "a"
        // is shown at time 0: "a" at 500 ms is dropped, but "b" at 700 ms is shown. In that case
        // lastClickTime stays at 0, because a fast call does not move it.
        if (isFastDoubleClick() && TextUtils.equals(text, mLastText)) {
            return;
        }
        // Prefers the application-wide context and falls back to the caller's context.
        Context applicationContext = WifiApp.getInstance().getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
        if (PictureThreadUtils.isInUiThread()) {
            Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show();
            mLastText = text;
        } else {
            // Toast.show must run on the UI thread, so a call from a background thread posts the
            // work there and looks up the context again when it runs.
            PictureThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Context applicationContext = WifiApp.getInstance().getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = context.getApplicationContext();
                    }
                    Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show();
                    mLastText = text;
                }
            });
        }
    }

    /**
     * Returns true when less than 1000 ms have passed since the recorded time. Only a false result
     * stores the current time, so a burst of calls is measured from its first accepted call.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
