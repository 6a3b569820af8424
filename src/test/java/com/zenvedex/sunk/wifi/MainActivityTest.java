/*
 * Exercises MainActivity on a device with no networks. It covers the agreement dialog and its two
 * answers, the two-press back exit, the ad facade when loading fails, and the EventBus tab switch.
 * Each test builds its own activity. findDialogWith returns the first showing dialog that holds a
 * given view id, or null, and MainActivityRemarkTest uses it as well.
 */
package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.app.BaseEventMessage;
import com.zenvedex.sunk.wifi.ad.AdManager;
import com.zenvedex.sunk.wifi.ad.admanager.InterstitialCallback;
import com.zenvedex.sunk.wifi.ad.admanager.RewardCallback;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void device() {
        TestDevice.noNetworks();
    }

    @Test
    public void agreementDialogAfterStartUpRewardAdAndAcceptStoresIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time pass before the agreement dialog is expected to be showing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Dialog dialog = findDialogWith(R.id.llcAgree);
        assertNotNull("agreement dialog shown", dialog);
        // The flag must still be false before the tap, so the test sees it being stored by the
        // agreement.
        assertFalse(MmkvUtil.getBoolean("agreementagreed", false));
        View agree = dialog.findViewById(R.id.llcAgree);
        long now = SystemClock.uptimeMillis();
        // Sent as touch events 80 ms apart rather than performClick, as in the other agreement
        // tests.
        agree.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        agree.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(MmkvUtil.getBoolean("agreementagreed", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void agreementDialogDisagreeLeavesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Dialog dialog = findDialogWith(R.id.tvDisagree);
        View disagree = dialog.findViewById(R.id.tvDisagree);
        long now = SystemClock.uptimeMillis();
        disagree.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        disagree.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertFalse(MmkvUtil.getBoolean("agreementagreed", false));
    }

    @Test
    public void secondBackPressWithinTwoSecondsFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // First press opens the 2 s window. After 2.1 s a second press finds it expired and only
        // opens it again. A third press right after falls inside the new window and finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse("the first press expired after 2 s", main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void adFacadeHandsLoadFailureToTheWaitingCaller() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With sStart false, both loads are expected to fail within a second of looper time: the
        // reward caller gets adLoadedFail and the interstitial caller gets adClose.
        AdManager.getInstance().sStart = false;
        // Records which callbacks fired, so a failure message lists them.
        List<String> calls = new ArrayList<>();
        ADCommonManager.getInstance().oneKeyLoadReward(main, new RewardCallback() {
            @Override public void adReward() { }
            @Override public void adClose() { }
            @Override public void adClick() { }
            @Override public void adFinish() { }
            @Override public void adShow() { }
            @Override public void adLoaded() { }
            @Override public void adLoadedFail() { calls.add("reward-fail"); }
        });
        ADCommonManager.getInstance().oneKeyLoadInterstitial(main, new InterstitialCallback() {
            @Override public void adClose() { calls.add("interstitial-close"); }
            @Override public void adShow() { }
            @Override public void adClick() { }
            @Override public void adLoaded() { }
            @Override public void adLoadedFail() { }
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(calls.toString(), calls.contains("reward-fail") && calls.contains("interstitial-close"));
        // Put back to true because the AdManager singleton is shared with the tests that follow.
        AdManager.getInstance().sStart = true;
    }

    @Test
    public void homePageSwitchEventSelectsTheHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts on the mine tab so that a switch to home can be observed.
        main.mBinding.rbMine.performClick();
        // The assertions follow without idling, so the subscriber must act during post on this
        // thread.
        EventBus.getDefault().post(new BaseEventMessage("home_page_switch"));
        assertEquals(main.mBinding.rbHome.getId(), main.mBinding.rg.getCheckedRadioButtonId());
        assertEquals(0, main.mBinding.viewPager.getCurrentItem());
    }

    static Dialog findDialogWith(int id) {
        // Returns the first match in ShadowDialog's list, unlike HomeRedPacketTest's helper, which
        // keeps the last one and fails when there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }
}
