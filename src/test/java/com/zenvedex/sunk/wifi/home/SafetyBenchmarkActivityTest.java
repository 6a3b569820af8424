/*
 * Checks the one-key safety check screen while the device is connected to Home. The first test
 * runs the whole check and reads each result row. The second destroys the screen partway through
 * and checks that the speed test and subnet scan were stopped. The third clicks each follow-up
 * button and reads the started intents in order through the shared helper. The stored protection
 * name and time decide both the bodyguard row text and which protection screen the safety button
 * opens.
 */
package com.zenvedex.sunk.wifi.home;

import static com.zenvedex.sunk.wifi.TestDevice.connectedTo;
import static com.zenvedex.sunk.wifi.home.HomeFragmentTest.waitUntil;
import static com.zenvedex.sunk.wifi.home.WifiProtectActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.zenvedex.sunk.wifi.home.activity.CengwangActivity;
import com.zenvedex.sunk.wifi.home.activity.NetSpeedActivity2;
import com.zenvedex.sunk.wifi.home.activity.SafetyBenchmarkActivity;
import com.zenvedex.sunk.wifi.home.activity.SignalEnhanceActivity;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity2;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SafetyBenchmarkActivityTest {

    @Test
    public void oneKeyCheckCountsDevicesThenShowsSignalBodyguardAndSpeed() throws Exception {
        connectedTo("Home");
        // A stored protection for Home, starting now, is what makes the bodyguard row show Home
        // protected for one day.
        MmkvUtil.setString("wifi_protect_name", "Home");
        MmkvUtil.setLong("wifi_protect_time", System.currentTimeMillis());
        ActivityController<SafetyBenchmarkActivity> controller = Robolectric.buildActivity(SafetyBenchmarkActivity.class).setup();
        SafetyBenchmarkActivity check = controller.get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("Home", check.mBinding.includedTitle.actvCenterTitle.getText().toString());

        // Advances four seconds so the timed steps for the signal and bodyguard rows have run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(check.mBinding.tvSafetySignalEnhanceCheck.getText().toString().matches("当前\\d+%"));
        assertEquals("Home已保护1天", check.mBinding.tvSafetyWifiBodyguardCheck.getText().toString());
        // The device count and the speed button depend on the scan and the speed test, which
        // finish at their own pace, so this polls for both.
        waitUntil(() -> check.mBinding.tvCengwang.getText().toString().matches("\\d+台设备连接")
                && check.mBinding.speedTest.getVisibility() == View.VISIBLE);
        // The label is a number followed by the devices-connected suffix; stripping the suffix
        // must leave a count above zero.
        assertTrue(Integer.parseInt(check.mBinding.tvCengwang.getText().toString().replace("台设备连接", "")) > 0);
        assertEquals("检测完成", check.mBinding.mtvChecking.getText().toString());
        int score = Integer.parseInt(check.mBinding.wifiGreat.getText().toString());
        // With these inputs the check score must fall between 80 and 89 inclusive.
        assertTrue(score >= 80 && score <= 89);
        // The speed row must be a number with an optional unit prefix, ending in "/s".
        assertTrue(check.mBinding.tvSaferyCheckNetSpeedCheck.getText().toString().matches("[\\d.]+\\S*/s"));
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingDuringTheCheckStopsTheScanAndTheSpeedTest() throws Exception {
        connectedTo("Home");
        ActivityController<SafetyBenchmarkActivity> controller = Robolectric.buildActivity(SafetyBenchmarkActivity.class).setup();
        SafetyBenchmarkActivity check = controller.get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Destroys the screen after 400 ms, while the scan and the speed test are still running.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        controller.pause().stop().destroy();
        assertTrue("speed test stopped", check.speedManager.stopped);
        // The scan's cancel flag is private, so it is read by reflection.
        assertTrue("subnet scan cancelled", ReflectionHelpers.<Boolean>getField(check.subnetDevices, "cancelled"));
    }

    @Test
    public void followUpButtonsOpenTheirTools() throws Exception {
        connectedTo("Home");
        SafetyBenchmarkActivity check = Robolectric.buildActivity(SafetyBenchmarkActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        check.mBinding.cengwangTest.performClick();
        assertEquals(CengwangActivity.class.getName(), nextStarted().getComponent().getClassName());
        check.mBinding.wifiStrogh.performClick();
        assertEquals(SignalEnhanceActivity.class.getName(), nextStarted().getComponent().getClassName());
        check.mBinding.speedTest.performClick();
        // The speed screen is expected to receive the connected network's name as the net_name
        // extra.
        Intent speed = nextStarted();
        assertEquals(NetSpeedActivity2.class.getName(), speed.getComponent().getClassName());
        assertEquals("Home", speed.getStringExtra("net_name"));
        check.mBinding.wifiSafe.performClick();
        // With no protection name stored, the safety button opens the first protection screen.
        assertEquals(WifiProtectActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once a name is stored, the same button opens the second protection screen instead.
        MmkvUtil.setString("wifi_protect_name", "Home");
        check.mBinding.wifiSafe.performClick();
        assertEquals(WifiProtectActivity2.class.getName(), nextStarted().getComponent().getClassName());
        check.finish();
    }
}
