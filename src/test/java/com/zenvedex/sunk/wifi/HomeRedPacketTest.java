/*
 * Checks the red-packet flow on MainActivity against the config served by BackendServer. Before
 * each test, serverConfigAndSafeDevice waits for the app's start-up chain to store riskstate -2
 * and the config's redPacket flag. After each test, newProcess clears the static start-up flags.
 * The first test accepts the agreement, opens the home red packet and taps through its videos
 * until the next-day dialog appears; the second checks when the floating button is shown.
 * shownDialogWith picks the dialog to act on.
 */
package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.home.activity.RedPacketActivity;
import com.zenvedex.sunk.wifi.twmanager.manager.SdkInitComManager;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;
import com.zenvedex.sunk.wifi.utils.AmountUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.BackendServer;

/**
 * The red packet on the home screen (J04) and the floating red-packet button (J05), with the stand-in
 * server's config and its safe risk verdict, fetched by the app's start-up chain.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRedPacketTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app's start-up chain fetches the config and the risk verdict from the server. */
    @Before
    public void serverConfigAndSafeDevice() throws Exception {
        TestDevice.noNetworks();
        // Polls for at most 100 rounds. Each round runs 100 ms of main-looper time for posted
        // callbacks and sleeps 20 ms of real time so the background requests to the server can
        // finish, about 2 s of wall time in all before the assertions below fail.
        for (int i = 0; i < 100 && MmkvUtil.getInt("riskstate", 0) != -2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(-2, MmkvUtil.getInt("riskstate", 0));
        assertEquals(1, AppConfigUtil.getAppConfig().redPacket);
    }

    /** The next test starts like a new process: its start-up chain runs again. */
    @After
    public void newProcess() {
        // All three are static, so without this reset the values left by this test would carry
        // into the next one in the same JVM.
        SdkInitComManager.isGetOaid = false;
        SdkInitComManager.isSDKInit = false;
        SdkInitComManager.isHCheck = false;
    }

    @Test
    public void firstHomeRedPacketPlaysVideosUntilTheNextDayDialog() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View agree = shownDialogWith(R.id.llcAgree).findViewById(R.id.llcAgree);
        long now = SystemClock.uptimeMillis();
        // A real down and up pair at (5, 5), 80 ms apart, so listeners on touch events see the tap
        // as well as click listeners.
        agree.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        agree.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Dialog home = shownDialogWith(R.id.bg);
        // Opening the home red packet shows 66.0. The ivBtn click after it adds 2.26, so the total
        // shown becomes 66.0 + 2.26 = 68.26 while the title names only the new amount.
        home.findViewById(R.id.bg).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.redPacketDialog.isShowing());
        assertEquals("66.0", main.redPacketDialog.tvAmount.getText().toString());
        assertEquals("恭喜获得 66.0元", main.redPacketDialog.tvTitle.getText().toString());
        assertEquals("仅差34.00元可提现", main.redPacketDialog.tvGap.getText().toString());

        main.redPacketDialog.findViewById(R.id.ivBtn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(main.redPacketDialog.isShowing());
        assertEquals("68.26", main.redPacketDialog.tvAmount.getText().toString());
        assertEquals("恭喜获得 2.26元", main.redPacketDialog.tvTitle.getText().toString());

        // The bg click and the ivBtn click above, plus these eight, make ten. After the tenth, the
        // red-packet dialog has closed, the next-day dialog shows, and load_ad_num and the reward
        // list both stand at 10.
        for (int video = 3; video <= 10; video++) {
            assertTrue("dialog before video " + video, main.redPacketDialog.isShowing());
            main.redPacketDialog.findViewById(R.id.ivBtn).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertFalse(main.redPacketDialog.isShowing());
        assertNotNull("come back tomorrow", shownDialogWith(R.id.tv_msg));
        assertEquals(10, MmkvUtil.getInt("load_ad_num", 0));
        assertEquals(10, AmountUtils.getRewardListData().size());
        // Destroyed here so this activity does not stay alive into the visibility checks or the
        // next test.
        controller.destroy();
    }

    @Test
    public void floatingButtonShowsAndShakesForSafeDeviceAndOpensRedPacketPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View floatView = main.mBinding.floatView;
        assertEquals(View.VISIBLE, floatView.getVisibility());
        // A live downloadDisposable shows that the repeating subscription was started during setup
        // and not yet cancelled.
        assertFalse("shaken every 4 s", main.downloadDisposable.isDisposed());

        floatView.performClick();
        assertEquals(RedPacketActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();

        // Each check builds a fresh MainActivity, so the changed MMKV values are read during its
        // setup. A load_ad_day_num of 8 hides the button. After that is put back to 0, a riskstate
        // of 3 hides it as well.
        MmkvUtil.setInt("load_ad_day_num", 8);
        assertEquals("after the last day", View.GONE, newMainFloatVisibility());
        MmkvUtil.setInt("load_ad_day_num", 0);
        MmkvUtil.setInt("riskstate", 3);
        assertEquals("risky device", View.GONE, newMainFloatVisibility());
    }

    private static int newMainFloatVisibility() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().mBinding.floatView.getVisibility();
    }

    /**
     * Keeps the last showing dialog in ShadowDialog's list that contains the view, so when several
     * match the latest one wins; fails instead of returning null.
     */
    private static Dialog shownDialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        assertNotNull("dialog with " + id, found);
        return found;
    }
}
