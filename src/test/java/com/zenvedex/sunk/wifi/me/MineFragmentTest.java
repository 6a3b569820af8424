/*
 * Opens the Mine tab of MainActivity and checks its entries. Without Wi-Fi, the speed-test entry
 * passes the mobile-network name. Version update reports that the app is current, and the feedback
 * and About entries open their screens. A version string built from the channel values must match
 * on both the tab and the About screen. started is shared with AgreementActivityTest; it picks one
 * activity's intent out of everything a screen started.
 */
package com.zenvedex.sunk.wifi.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.home.activity.NetSpeedActivity2;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** J15, J18, J40, J42: the Mine tab's speed-test name, feedback and About entries, and the version. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void withoutWifiTheSpeedTestIsNamedTheMobileNetwork() {
        TestDevice.noNetworks();
        MineFragment mine = mineTab();
        mine.mBinding.tvNetSpeed.performClick();
        // The name travels in the "net_name" extra, and NetSpeedActivity2 shows it in tvNetName.
        Intent intent = started(mine.mActivity, NetSpeedActivity2.class);
        assertEquals("移动网络", intent.getStringExtra("net_name"));
        NetSpeedActivity2 speed = Robolectric.buildActivity(NetSpeedActivity2.class, intent).setup().get();
        assertEquals("移动网络", speed.mBinding.tvNetName.getText().toString());
    }

    @Test
    public void feedbackAndAboutOpenAndBothShowTheSameVersion() {
        TestDevice.noNetworks();
        // The About label shows the first four characters of the stored OAID in brackets, so
        // "abcd1234" gives "(abcd)".
        MmkvUtil.setString("user_oaid", "abcd1234");
        MineFragment mine = mineTab();
        // The expected version is "V5.3.0." followed by the channel and sub-channel read through
        // AppUtil, separated by a dot.
        String version = "V5.3.0." + AppUtil.getChannelMc(WifiApp.getContext()) + "."
                + AppUtil.getChannelMcSub(WifiApp.getContext());
        assertEquals(version, text(mine.mBinding.tvVersion));
        assertEquals("关于我们(abcd)", text(mine.mBinding.tvAboutMe));

        mine.mBinding.rlVersionUpdate.performClick();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        mine.mBinding.tvFeedBack.performClick();
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class,
                started(mine.mActivity, FeedBackActivity.class)).setup().get();
        assertEquals("意见反馈", text(feedBack.titleBarBinding.actvCenterTitle));

        mine.mBinding.tvAboutMe.performClick();
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class,
                started(mine.mActivity, AboutMeActivity.class)).setup().get();
        assertEquals("关于我们", text(about.titleBarBinding.actvCenterTitle));
        assertEquals(version, text(about.mBinding.tvVersion));
    }

    /**
     * Clicking rbMine and advancing a second of main-looper time lets the fragment switch finish
     * before fragments.get(2) is cast.
     */
    private static MineFragment mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.rbMine.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (MineFragment) main.fragments.get(2);
    }

    /**
     * Pops started intents in order and returns the first whose component class name matches.
     * Intents without a component, or for other classes, are thrown away, so each call consumes
     * whatever it skips. Throws AssertionError once the queue is empty.
     */
    static Intent started(Activity activity, Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
