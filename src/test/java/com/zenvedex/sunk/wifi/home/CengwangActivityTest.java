package com.zenvedex.sunk.wifi.home;

import static com.zenvedex.sunk.wifi.TestDevice.connectedTo;
import static com.zenvedex.sunk.wifi.home.HomeFragmentTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.zenvedex.sunk.wifi.entity.CengWangBean;
import com.zenvedex.sunk.wifi.home.activity.CengwangActivity;
import com.stealthcopter.networktools.SubnetDevices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CengwangActivityTest {

    @Test
    public void devicesOnTheSubnetAreListedAndCounted() throws Exception {
        connectedTo("Home");
        CengwangActivity check = Robolectric.buildActivity(CengwangActivity.class).setup().get();
        // The connectivity broadcast makes the activity start a scan.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // While the scan is running, the name line shows the SSID.
        assertEquals("Home", check.mBinding.wifiName.getText().toString());

        // The scanning view is hidden when the scan completes, which marks the end of the wait.
        waitUntil(() -> check.mBinding.scanCengwang.getVisibility() == View.GONE);
        List<CengWangBean> devices = check.cengwangAdapter.getData();
        assertTrue(devices.size() > 0);
        // The count line states the adapter's size; with three entries, for example, it reads
        // 已扫描到3台设备.
        assertEquals("已扫描到" + devices.size() + "台设备", check.mBinding.deviceNum.getText().toString());
        // Sized at 1080 by 1920 so the RecyclerView creates row views.
        layout(check.mBinding.deviceRecycle);
        assertTrue(check.mBinding.deviceRecycle.getChildCount() > 0);
        // The first entry is the router, named router.ctc, and the name line now shows this
        // device's address.
        assertEquals("router.ctc", devices.get(0).getName());
        assertEquals("127.0.0.2(本机)", check.mBinding.wifiName.getText().toString());
        check.finish();
    }

    @Test
    public void aRescanWithTheListOnScreenListsTheDevicesAgain() throws Exception {
        connectedTo("Home");
        CengwangActivity check = Robolectric.buildActivity(CengwangActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> check.mBinding.scanCengwang.getVisibility() == View.GONE);
        int found = check.cengwangAdapter.getData().size();
        assertTrue(check.mBinding.deviceRecycle.getChildCount() > 0);

        // Wi-Fi reconnects with the list on screen: the scan starts again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits for the list to reach the first scan's size again, then lets one simulated second
        // run delayed updates before the count line is checked.
        waitUntil(() -> check.cengwangAdapter.getData().size() == found);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("已扫描到" + found + "台设备", check.mBinding.deviceNum.getText().toString());
        assertTrue(check.mBinding.deviceRecycle.getChildCount() > 0);
        check.finish();
    }

    @Test
    public void aWifiReportDuringAScanCancelsIt() throws Exception {
        connectedTo("Home");
        CengwangActivity check = Robolectric.buildActivity(CengwangActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // The scan object held before the second broadcast.
        SubnetDevices first = check.subnetDevices;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // Its private cancelled flag is read by reflection; the second broadcast has set it.
        assertTrue("the earlier scan stops adding devices", ReflectionHelpers.<Boolean>getField(first, "cancelled"));
        check.finish();
    }

    @Test
    public void aRescanWithinASecondOfTheLastOneCountsFromZero() throws Exception {
        connectedTo("Home");
        CengwangActivity check = Robolectric.buildActivity(CengwangActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // the scan ends (its delayed finish is queued); the clock stands still, so that finish has not run
        for (int i = 0; i < 200 && !check.mHandler.hasMessagesOrCallbacks(); i++) {
            Thread.sleep(50);
        }
        // The loop above polls at most 200 times at 50 ms of real time until the handler holds the
        // finish the scan queued; this idle runs only what is due now, so the results appear but
        // the finish stays pending.
        ShadowLooper.idleMainLooper();
        int found = check.cengwangAdapter.getData().size();
        assertTrue(found > 0);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> check.mBinding.scanCengwang.getVisibility() == View.GONE);
        // The second scan starts within that finish's delay yet ends with the same count, not
        // double: if the first scan found 3 devices, the rescan shows 3, not 6.
        assertEquals(found, check.cengwangAdapter.getData().size());
        assertEquals("已扫描到" + found + "台设备", check.mBinding.deviceNum.getText().toString());
        check.finish();
    }

    /**
     * Measures exactly 1080 by 1920 and lays out at that size, so children are bound without a
     * window.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
