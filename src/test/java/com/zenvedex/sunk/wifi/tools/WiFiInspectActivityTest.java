/*
 * Robolectric tests of the Wi-Fi check-up. They cover the Tools entry, which needs a Wi-Fi
 * connection, and the screen's device count followed by three timed status steps and a final fill
 * of IP and MAC. They also cover the router results screen and what a reconnect or disconnect in
 * the middle of the steps does. startCheckUp connects to a test network, posts a sticky
 * connectivity broadcast and opens the screen, and close() destroys each opened screen. Timing is
 * driven by idling the main looper in 800 ms steps once the off-thread scan has reported.
 */
package com.zenvedex.sunk.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.entity.CengWangBean;
import com.zenvedex.sunk.wifi.home.activity.InspectResultActivity;
import com.zenvedex.sunk.wifi.tools.activity.WiFiInspectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class WiFiInspectActivityTest {

    @Test
    public void withoutWifiTheCheckUpOffersWifiSettingsAndWithWifiItOpens() throws Exception {
        TestDevice.noNetworks();
        ActivityController<MainActivity> main = ToolsTab.startTools();
        ToolsFragment tools = ToolsTab.tools(main);

        // With no network the click starts nothing and shows the tip dialog instead.
        assertNull(ToolsTab.click(main.get(), tools.mBinding.ivTJ));
        Dialog tip = tools.mTipDialog;
        assertTrue(tip.isShowing());
        assertEquals("您当前未连接wifi，请连接wifi后使用此功能！", ((TextView) tip.findViewById(R.id.desc)).getText().toString());
        tip.findViewById(R.id.tv_confirm).performClick();
        // Confirming opens Wi-Fi settings only after a delay: nothing has started at 500 ms, and
        // settings has started 100 ms later.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main.get()).getNextStartedActivity().getAction());
        assertFalse(tip.isShowing());

        // Once connected, the same button opens the check-up screen.
        TestDevice.connectedTo("Home-5G");
        Intent opened = ToolsTab.click(main.get(), tools.mBinding.ivTJ);
        assertEquals(WiFiInspectActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void checkUpCountsTheDevicesThenStepsThroughTheTimedChecks() throws Exception {
        WiFiInspectActivity inspect = startCheckUp();
        assertEquals("Home-5G", inspect.mBinding.tvWiFiName.getText().toString());
        assertEquals("检查中", inspect.mBinding.tvDeviceNum.getText().toString());

        // The scan runs off the main thread, so the test waits for the count text instead of
        // idling.
        TestDevice.waitFor(() -> inspect.mBinding.tvDeviceNum.getText().toString().startsWith("发现"));
        // Nearly every address of the loopback /24 answers, so at least 250 are expected.
        assertTrue(found(inspect) >= 250);
        assertEquals("检查中", inspect.mBinding.tvFishingStatus.getText().toString());
        // Each 800 ms step marks the current check as safe and starts the next one. After three
        // steps the IP is still pending.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals("安全 检查中 待检查", statuses(inspect));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals("安全 安全 检查中", statuses(inspect));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals("安全 安全 安全", statuses(inspect));
        assertEquals("检查中", inspect.mBinding.tvIP.getText().toString());
        // The router row opens nothing until the last step has run.
        assertNull("no results before the last check", ToolsTab.click(inspect, inspect.mBinding.routerLayout));

        // The fourth step shows the IP and MAC and sets isScanned.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(String.valueOf(inspect.getWiFiLocalIPv4Address()), inspect.mBinding.tvIP.getText().toString());
        assertEquals(inspect.getMACAddress(), inspect.mBinding.tvMac.getText().toString());
        assertTrue(inspect.isScanned);
    }

    @Test
    public void routerRowListsTheDevicesFoundOnTheWifi() throws Exception {
        WiFiInspectActivity inspect = startCheckUp();
        TestDevice.waitFor(() -> inspect.mBinding.tvDeviceNum.getText().toString().startsWith("发现"));
        // 4 s covers all four 800 ms steps, so the results exist before the click.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        Intent intent = ToolsTab.click(inspect, inspect.mBinding.routerLayout);
        // The started intent drives the results screen, which shows the network and one row per
        // found device, each on 127.0.0.x.
        InspectResultActivity result = Robolectric.buildActivity(InspectResultActivity.class, intent).setup().get();

        assertEquals("Home-5G", result.mBinding.wifiName.getText().toString());
        assertEquals("设备连接数量" + found(inspect) + "台", result.mBinding.deviceDesc.getText().toString());
        assertEquals(found(inspect), result.mBinding.deviceRecycle.getAdapter().getItemCount());
        for (CengWangBean row : result.deviceAdapter.getData()) {
            assertTrue(row.getWifiIp(), row.getWifiIp().startsWith("127.0.0."));
        }
    }

    @Test
    public void theEarlierChecksStepsDoNotFinishTheCheckAfterAReconnectOrADisconnect() throws Exception {
        WiFiInspectActivity inspect = startCheckUp();
        TestDevice.waitFor(() -> inspect.mBinding.tvDeviceNum.getText().toString().startsWith("发现"));
        // 2400 ms is three steps. The broadcast restarts the scan, so the fourth step of the old
        // run must not mark it finished.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertFalse("the new scan is still running", inspect.isScanned);

        TestDevice.waitFor(() -> inspect.mBinding.tvDeviceNum.getText().toString().startsWith("发现"));
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        ConnectivityManager cm = (ConnectivityManager) inspect.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Losing the network at the same point shows the not-connected name, and the old run's
        // results stay unreachable.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals("当前未连接WiFi", inspect.mBinding.tvWiFiName.getText().toString());
        assertNull("no results of the lost network", ToolsTab.click(inspect, inspect.mBinding.routerLayout));
    }

    /**
     * Screens opened by startCheckUp, destroyed after each test.
     */
    private final List<ActivityController<WiFiInspectActivity>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<WiFiInspectActivity> screen : opened) {
            screen.destroy();
        }
    }

    private WiFiInspectActivity startCheckUp() throws Exception {
        TestDevice.connectedTo("Home-5G");
        // The system's sticky connectivity broadcast reaches the screen's receiver when it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ActivityController<WiFiInspectActivity> controller = Robolectric.buildActivity(WiFiInspectActivity.class).setup();
        opened.add(controller);
        // Runs the work posted by the broadcast and by setup before the screen is handed out.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * The count the check-up shows. 127.0.0.2's /24 is the loopback net, so (nearly) every address answers;
     * the host's loopback now and then lets one probe time out.
     */
    private static int found(WiFiInspectActivity inspect) {
        // Reads the number out of the count text; the test fails if the text has another form.
        Matcher m = Pattern.compile("发现(\\d+)台设备连接此WIFI").matcher(inspect.mBinding.tvDeviceNum.getText());
        assertTrue(m.matches());
        return Integer.parseInt(m.group(1));
    }

    /**
     * The three status texts, in the order of the timed checks, joined by spaces.
     */
    private static String statuses(WiFiInspectActivity inspect) {
        return inspect.mBinding.tvFishingStatus.getText() + " " + inspect.mBinding.tvForgeStatus.getText() + " "
                + inspect.mBinding.tvJumpStatus.getText();
    }
}
