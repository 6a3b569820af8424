/*
 * Checks that a click reported after the manager has cached its next ad is credited to the ad
 * actually on screen. Each test stores the ad the manager holds at adShow time in a one-element
 * array, because the anonymous callback can only write through an effectively final variable.
 * After the looper runs, the manager's field points to a different ad, and the test fires the
 * video-bar click on the stored ad's own listener. The click map is keyed by the request id of
 * that ad's eCPM record, so a click booked to the other ad would leave that key without the value
 * "1".
 */
package com.zenvedex.sunk.wifi.ad.admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.ad.AdManager;
import com.zenvedex.sunk.wifi.twmanager.bean.AppConfigBean;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** With preload on, the next ad is cached while the shown one is still on screen; a click counts for the shown one. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloadClickTest {

    private Activity activity;

    @Before
    public void preloadOn() {
        // Each test starts from a Wi-Fi state with no networks and a fresh traffic record, then
        // builds an activity and runs its posted startup work.
        TestDevice.noNetworks();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Asserts that AdManager has started once that startup work has run; the tests below rely
        // on this state.
        assertTrue(AdManager.getInstance().sStart);
        // Installed after startup, so the loadAd calls below read these values rather than any
        // configuration loaded earlier.
        AppConfigUtil.setAppConfig(new AppConfigBean(0, 0, 0, 0, 0, 0, 1, 1, 0, "", 0, 0));
    }

    @Test
    public void interstitialClickIsLoggedForTheShownAd() throws Exception {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        TTFullScreenVideoAd[] shown = new TTFullScreenVideoAd[1];
        manager.loadAd(activity, false, new InterstitialCallback() {
            @Override public void adClose() { }
            // Stores the ad held at show time, before the next load can replace the field.
            @Override public void adShow() { shown[0] = manager.mTTFullScreenVideoAd; }
            @Override public void adClick() { }
            @Override public void adLoaded() { }
            @Override public void adLoadedFail() { }
        });
        ShadowLooper.idleMainLooper();
        // If nothing had replaced the field, both references would be the same ad and the click
        // check below could not tell them apart.
        assertNotSame("the preload replaced the shown ad", shown[0], manager.mTTFullScreenVideoAd);
        ((TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) listener(shown[0])).onAdVideoBarClick();
        // Looks up the click under the shown ad's request id; the stored value is the string "1".
        assertEquals("1", manager.clickMap.get(shown[0].getMediationManager().getShowEcpm().getRequestId()));
    }

    @Test
    public void rewardClickIsLoggedForTheShownAd() throws Exception {
        RewardAdManager manager = RewardAdManager.getInstance();
        TTRewardVideoAd[] shown = new TTRewardVideoAd[1];
        manager.loadAd(activity, false, new RewardCallback() {
            @Override public void adReward() { }
            @Override public void adClose() { }
            @Override public void adClick() { }
            @Override public void adFinish() { }
            @Override public void adShow() { shown[0] = manager.mTTRewardVideoAd; }
            @Override public void adLoaded() { }
            @Override public void adLoadedFail() { }
        });
        ShadowLooper.idleMainLooper();
        assertNotSame("the preload replaced the shown ad", shown[0], manager.mTTRewardVideoAd);
        ((TTRewardVideoAd.RewardAdInteractionListener) listener(shown[0])).onAdVideoBarClick();
        assertEquals("1", manager.clickMap.get(shown[0].getMediationManager().getShowEcpm().getRequestId()));
    }

    /** The stand-in ad has no clickable bar; its interaction listener is called as the SDK would. */
    private static Object listener(Object ad) throws Exception {
        // getDeclaredField looks only at the ad's own runtime class, not its superclasses, and
        // setAccessible lets the private field be read.
        Field field = ad.getClass().getDeclaredField("listener");
        field.setAccessible(true);
        return field.get(ad);
    }
}
