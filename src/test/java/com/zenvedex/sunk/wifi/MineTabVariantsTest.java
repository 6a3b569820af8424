/*
 * Checks three Mine-tab fragments outside MainActivity. host() builds a bare AppCompatActivity on
 * a device with no networks. show() adds a fragment to its content view at once and requires it to
 * be on screen. assertButtons clicks the buttons all three share in a fixed order and pairs each
 * click with the next intent the host started. Two of the variants also have a cancel button,
 * which must open CancelActivity.
 */
package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenvedex.sunk.wifi.gold.GoldMineFragment;
import com.zenvedex.sunk.wifi.home.activity.NetSpeedActivity2;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity;
import com.zenvedex.sunk.wifi.me.AboutMeActivity;
import com.zenvedex.sunk.wifi.me.AgreementActivity;
import com.zenvedex.sunk.wifi.me.CancelActivity;
import com.zenvedex.sunk.wifi.me.FeedBackActivity;
import com.zenvedex.sunk.wifi.tools.activity.DeviceDetailActivity;
import com.zenvedex.sunk.wifi.wanjie.MineFragmentWJ;
import com.zenvedex.sunk.wifi.wanjie.MineFragmentWJHW;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine tab variants nothing chooses: each, hosted in an activity, inflates its layout and opens what
 * its buttons name.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabVariantsTest {

    /**
     * Built anew before each test, so the intents and fragments of one test never reach the next.
     */
    private AppCompatActivity host;

    @Before
    public void host() {
        TestDevice.noNetworks();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void goldMineFragmentButtonsOpenTheirScreens() {
        GoldMineFragment f = show(new GoldMineFragment());
        assertButtons(f.mBinding.tvProtect, f.mBinding.tvNetSpeed, f.mBinding.tvDevice, f.mBinding.tvUserAgreement,
                f.mBinding.tvPrivateAgreement, f.mBinding.tvFeedBack, f.mBinding.tvAboutMe, f.mBinding.rlVersionUpdate,
                f.mBinding.tvVersion);
    }

    @Test
    public void wanjieMineFragmentButtonsOpenTheirScreens() {
        MineFragmentWJ f = show(new MineFragmentWJ());
        assertButtons(f.mBinding.tvProtect, f.mBinding.tvNetSpeed, f.mBinding.tvDevice, f.mBinding.tvUserAgreement,
                f.mBinding.tvPrivateAgreement, f.mBinding.tvFeedBack, f.mBinding.tvAboutMe, f.mBinding.rlVersionUpdate,
                f.mBinding.tvVersion);
        assertOpened(CancelActivity.class, next(f.mBinding.tvCancel));
    }

    @Test
    public void wanjieHwMineFragmentButtonsOpenTheirScreens() {
        MineFragmentWJHW f = show(new MineFragmentWJHW());
        assertButtons(f.mBinding.tvProtect, f.mBinding.tvNetSpeed, f.mBinding.tvDevice, f.mBinding.tvUserAgreement,
                f.mBinding.tvPrivateAgreement, f.mBinding.tvFeedBack, f.mBinding.tvAboutMe, f.mBinding.rlVersionUpdate,
                f.mBinding.tvVersion);
        assertOpened(CancelActivity.class, next(f.mBinding.tvCancel));
    }

    private <T extends Fragment> T show(T fragment) {
        // commitNow adds the fragment before returning, and the idle runs any work it posted, so
        // isShown checks the laid-out view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.getView().isShown());
        return fragment;
    }

    private void assertButtons(View protect, View netSpeed, View device, View userAgreement, View privateAgreement,
                               View feedBack, View aboutMe, View versionUpdate, TextView version) {
        // Only the V5.3.0. prefix is fixed; the rest of the version text may differ.
        assertTrue(version.getText().toString().startsWith("V5.3.0."));
        assertOpened(WifiProtectActivity.class, next(protect));
        Intent speed = next(netSpeed);
        assertOpened(NetSpeedActivity2.class, speed);
        // Asserted with the device set to no networks in host().
        assertEquals("移动网络", speed.getStringExtra("net_name"));
        assertOpened(DeviceDetailActivity.class, next(device));
        Intent user = next(userAgreement);
        assertOpened(AgreementActivity.class, user);
        // Both agreement buttons open AgreementActivity and differ only in app_agreement: 1 for
        // the user agreement, 2 for the privacy one.
        assertEquals(1, user.getIntExtra("app_agreement", 0));
        Intent privacy = next(privateAgreement);
        assertOpened(AgreementActivity.class, privacy);
        assertEquals(2, privacy.getIntExtra("app_agreement", 0));
        assertOpened(FeedBackActivity.class, next(feedBack));
        assertOpened(AboutMeActivity.class, next(aboutMe));
        versionUpdate.performClick();
        // The version row is checked by the text of the latest toast.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each call takes one intent from the host's queue, so the checks stay paired with the clicks
     * in order. A click that starts nothing yields null, and the assertion then fails.
     */
    private Intent next(View button) {
        button.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    private static void assertOpened(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }
}
