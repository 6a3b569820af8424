/*
 * Checks that both the Tools tab's device tile and the Mine tab's device entry start
 * DeviceDetailActivity, and that the detail screen shows values taken from shadowed system
 * services. Memory, battery capacity, external storage and a Wi-Fi connection are set before the
 * screen is built. A battery broadcast then fills in the temperature, and destroying the screen
 * must unregister its battery receiver. ToolsTab supplies helpers that start MainActivity on a tab
 * and return the intent a click produced.
 */
package com.zenvedex.sunk.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.text.format.Formatter;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.me.MineFragment;
import com.zenvedex.sunk.wifi.tools.activity.DeviceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DeviceDetailActivityTest {

    /**
     * The application context is used both to reach the shadowed services and to format expected
     * sizes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toolsAndMineTabsBothOpenDeviceDetails() {
        TestDevice.noNetworks();
        ActivityController<MainActivity> tools = ToolsTab.startTools();
        Intent fromTools = ToolsTab.click(tools.get(), ToolsTab.tools(tools).mBinding.ivSB);
        assertEquals(DeviceDetailActivity.class.getName(), fromTools.getComponent().getClassName());

        ActivityController<MainActivity> mine = ToolsTab.start(R.id.rb_mine);
        Intent fromMine = ToolsTab.click(mine.get(), ToolsTab.fragment(mine.get(), MineFragment.class).mBinding.tvDevice);
        assertEquals(DeviceDetailActivity.class.getName(), fromMine.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public void detailsShowScreenModelNetworkMemoryBatteryAndStorage() throws Exception {
        TestDevice.connectedTo("Home-5G");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2,000,000,000 free of 8,000,000,000 bytes means 75% is in use, the value expected in
        // tvMemory.
        memory.totalMem = 8_000_000_000L;
        memory.availMem = 2_000_000_000L;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1000 total, 250 free and 250 available blocks. The expectations assume
        // 4096-byte blocks: total 4096×1000, used 4096×750, available 4096×250, which is 25%
        // remaining.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);

        ActivityController<DeviceDetailActivity> controller = Robolectric.buildActivity(DeviceDetailActivity.class).setup();
        DeviceDetailActivity detail = controller.get();

        assertTrue(text(detail.mBinding.tvResolutionRatio).startsWith("1080×2400\n屏幕分辨率 "));
        assertTrue(text(detail.mBinding.tvDeviceDetail).contains("设备型号:" + Build.MODEL));
        assertEquals("WiFi\n网络类型", text(detail.mBinding.tvWiFi));
        assertTrue(text(detail.mBinding.tvWiFiDetail).endsWith("\nIP地址:127.0.0.2"));
        assertEquals("75%\n内存使用率", text(detail.mBinding.tvMemory));
        assertEquals("内存容量:" + size(8_000_000_000L) + "\n联动内存:读取中\n内存空闲:" + size(2_000_000_000L),
                text(detail.mBinding.tvMemoryDetail));
        assertEquals("76%\n剩余电量", text(detail.mBinding.tvBattery));
        assertEquals("25%\n剩余使用空间", text(detail.mBinding.tvStorage));
        assertEquals("存储总容量:" + size(4096 * 1000) + "\n已试用容量:" + size(4096 * 750) + "\n可使用容量:" + size(4096 * 250),
                text(detail.mBinding.tvStorageDetail));

        // EXTRA_TEMPERATURE is in tenths of a degree, so 315 is shown as 31.5℃; idling the looper
        // delivers the sticky broadcast to the screen's receiver.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        ShadowLooper.idleMainLooper();
        assertEquals("31.5℃", text(detail.mBinding.tvBatteryDetail));
        // After destroy, none of the application's registered receivers may still be the screen's
        // batteryReceiver.
        controller.destroy();
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame("the battery receiver leaves with the screen", detail.batteryReceiver, registered.broadcastReceiver);
        }
    }

    /**
     * Uses the platform Formatter with the same context, so expected sizes follow the same locale
     * and units as the screen.
     */
    private String size(long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
