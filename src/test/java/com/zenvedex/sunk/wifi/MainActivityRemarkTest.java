/*
 * Runs MainActivity against BackendServer started with the config file named in backend.config. It
 * waits for riskstate -2, accepts the agreement and checks the review prompt that follows.
 * Confirming the prompt must put its text on the clipboard and start an activity whose data is the
 * app's store page.
 */
package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.BackendServer;

/** J03: after the agreement, a safe device is asked for a store review as the served config says. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRemarkTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before start so the server started next serves this file. Cleared after stop so
        // later test classes in the same JVM get the default config.
        System.setProperty("backend.config", "src/test/resources/remark-config.json");
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("backend.config");
    }

    @Test
    public void reviewPromptCopiesTheTextAndOpensTheStore() throws Exception {
        TestDevice.noNetworks();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Same bounded poll as in HomeRedPacketTest: at most 100 rounds of 100 ms looper time plus
        // a 20 ms real sleep.
        for (int i = 0; i < 100 && MmkvUtil.getInt("riskstate", 0) != -2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(-2, MmkvUtil.getInt("riskstate", 0));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View agree = MainActivityTest.findDialogWith(R.id.llcAgree).findViewById(R.id.llcAgree);
        long now = SystemClock.uptimeMillis();
        agree.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        agree.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5, 5, 0));

        // Looked up straight after the tap with no idling, so the prompt must appear while the tap
        // itself is handled.
        Dialog remark = MainActivityTest.findDialogWith(R.id.tv_content);
        assertNotNull("review prompt shown", remark);
        assertEquals("很好用", ((TextView) remark.findViewById(R.id.tv_content)).getText().toString());
        remark.findViewById(R.id.tv_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("很好用", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent store = shadowOf(main).getNextStartedActivity();
        // The id in the market URI is the package of the R class imported above.
        assertEquals("market://details?id=com.cshy.wfyswgwn", store.getDataString());
    }
}
