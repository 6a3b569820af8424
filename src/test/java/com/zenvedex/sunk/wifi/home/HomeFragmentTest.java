/*
 * Drives the home Wi-Fi list in MainActivity's first fragment against the simulated device from
 * TestDevice and a local backend shared by every test in the class. Tests set the device state
 * first and then call startHome. They act through click, which clears the click record and runs
 * the looper, and through row, which lays out the list so a position has a view. Scans and
 * connection attempts run on simulated time, so tests advance the main looper by 11 or 16 seconds
 * to let them finish or fail. Backend uploads and some dialogs come from real threads and are
 * awaited with waitUntil.
 */
package com.zenvedex.sunk.wifi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.entity.WifiEntity;
import com.zenvedex.sunk.wifi.home.activity.CengwangActivity;
import com.zenvedex.sunk.wifi.home.activity.HotSpotInfoActivity;
import com.zenvedex.sunk.wifi.home.activity.NetSpeedActivity2;
import com.zenvedex.sunk.wifi.home.activity.NetworkDiagnosisActivity;
import com.zenvedex.sunk.wifi.home.activity.NoiseCheckActivity;
import com.zenvedex.sunk.wifi.home.activity.PingCheckActivity;
import com.zenvedex.sunk.wifi.home.activity.SafetyBenchmarkActivity;
import com.zenvedex.sunk.wifi.home.activity.SignalEnhanceActivity;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity;
import com.zenvedex.sunk.wifi.utils.ClickDelay;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Static and started once for the class, so passwords saved in one test remain on the backend
     * for the others.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void scanListsNearbyWifiWithTheConnectedOneMarked() throws Exception {
        TestDevice.noNetworks();
        HomeFragment home = startHome();
        // With no networks, the empty view is shown, the list is empty and the status line reads
        // 移动网络.
        assertEquals(View.VISIBLE, home.emptyBinding.getRoot().getVisibility());
        assertEquals(0, home.mBinding.rvWifi.getAdapter().getItemCount());
        assertEquals("移动网络", home.mBinding.tvNetStatus.getText().toString());

        // The device now sees Home, connected, and Cafe; the fragment learns of this only through
        // the rescan below.
        TestDevice.connectedTo("Home", "Cafe");
        // Cleared before the scan click, as the click helper does, so the record left by an
        // earlier click has no bearing on this one.
        ClickDelay.lastViewId = 0;
        home.emptyBinding.tvScan.performClick();
        assertEquals(View.VISIBLE, home.scanBinding.getRoot().getVisibility());
        // Eleven simulated seconds let the scan run to its end.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        assertEquals(View.GONE, home.scanBinding.getRoot().getVisibility());
        assertEquals(View.GONE, home.emptyBinding.getRoot().getVisibility());
        // Two rows with the connected network first: Home carries 已连接, and Cafe shows no status
        // label.
        assertEquals(2, home.mBinding.rvWifi.getAdapter().getItemCount());
        assertEquals("Home", text(row(home, 0), R.id.tv_wifi_name));
        assertEquals("已连接", text(row(home, 0), R.id.tv_wifi_connected));
        assertEquals("Cafe", text(row(home, 1), R.id.tv_wifi_name));
        assertEquals(View.GONE, row(home, 1).findViewById(R.id.tv_wifi_connected).getVisibility());
        assertEquals("已连接: Home", home.mBinding.tvNetStatus.getText().toString());

        // Wi-Fi turned off: the list gives way to the row that leads to the Wi-Fi settings
        TestDevice.wifiManager().setWifiEnabled(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        // After the Wi-Fi state broadcast the list is emptied and the row leading to the Wi-Fi
        // settings appears; clicking it starts ACTION_WIFI_SETTINGS.
        assertEquals(0, home.mBinding.rvWifi.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.wifiNullBinding.getRoot().getVisibility());
        click(home.wifiNullBinding.getRoot());
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void signalLevelPicksTheIconAndTheStateTheText() throws Exception {
        TestDevice.noNetworks();
        HomeFragment home = startHome();
        // Rows are fed straight to the adapter without a scan; each pairs a signal level with one
        // state: connected, saved, known password, or none.
        home.wifiListAdapter.setNewData(new ArrayList<>(Arrays.asList(
                entity("A", -45, true, false, null),
                entity("B", -60, false, true, null),
                entity("C", -75, false, false, "shared"),
                entity("D", -90, false, false, null))));
        ShadowLooper.idleMainLooper();

        // Expected icons per row: -45 full, -60 three bars, -75 two bars, -90 one bar; the label
        // follows connected, saved and shared password, and is hidden when there is none.
        int[] icons = {R.drawable.ic_wifi_signal_level_full, R.drawable.ic_wifi_signal_triple_level,
                R.drawable.ic_wifi_signal_double_level, R.drawable.ic_wifi_signal_first_level};
        String[] states = {"已连接", "已连接过，可直接安全连接", "当前wifi可连接", null};
        for (int i = 0; i < icons.length; i++) {
            ImageView signal = row(home, i).findViewById(R.id.aciv_signal_iv);
            // getCreatedFromResId gives the resource the drawable was loaded from, so the check
            // compares resource ids.
            assertEquals("row " + i, icons[i], shadowOf(signal.getDrawable()).getCreatedFromResId());
            TextView state = row(home, i).findViewById(R.id.tv_wifi_connected);
            assertEquals("row " + i, states[i] == null ? View.GONE : View.VISIBLE, state.getVisibility());
            if (states[i] != null) {
                assertEquals(states[i], state.getText().toString());
            }
        }

        // levels on a band's edge, or -100 and below, still pick an icon in the recycled rows
        home.wifiListAdapter.setNewData(new ArrayList<>(Arrays.asList(entity("E", -50, false, false, null),
                entity("F", -70, false, false, null), entity("G", -100, false, false, null),
                entity("H", -80, false, false, null))));
        ShadowLooper.idleMainLooper();
        // -50 gets three bars rather than full, and -70 gets two rather than three; -80 and -100
        // both take one bar, in the same four row views rebound.
        int[] edgeIcons = {R.drawable.ic_wifi_signal_triple_level, R.drawable.ic_wifi_signal_double_level,
                R.drawable.ic_wifi_signal_first_level, R.drawable.ic_wifi_signal_first_level};
        for (int i = 0; i < edgeIcons.length; i++) {
            ImageView signal = row(home, i).findViewById(R.id.aciv_signal_iv);
            assertEquals("edge row " + i, edgeIcons[i], shadowOf(signal.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void wrongPasswordDoesNotConnectAndSaysWhy() throws Exception {
        TestDevice.connectedTo("Home", "Cafe");
        HomeFragment home = startHome();
        // Row 1 is Cafe, secured and never saved, so the password dialog opens; waitForDialog
        // polls because the dialog may not be up when the click returns.
        click(row(home, 1));
        Dialog dialog = waitForDialog(R.id.et_password);
        assertEquals("Cafe", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // An empty password gets a toast and the dialog stays open.
        dialog.findViewById(R.id.tv_connect).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue("an empty password is refused", dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_password)).setText("wrong-pass");
        // A typed password closes the dialog and brings up the connecting dialog.
        dialog.findViewById(R.id.tv_connect).performClick();
        assertFalse(dialog.isShowing());
        Dialog loading = findDialog(R.id.tv_connecting);
        assertNotNull("connecting dialog", loading);
        // Nothing joins Cafe here, so after 16 simulated seconds the attempt ends as failed: the
        // loading dialog closes, a toast asks the user to check the password, Home stays
        // connected, and Cafe gains no label.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);

        assertFalse(loading.isShowing());
        assertEquals("连接失败，请检查密码", ShadowToast.getTextOfLatestToast());
        assertEquals("已连接: Home", home.mBinding.tvNetStatus.getText().toString());
        assertEquals(View.GONE, row(home, 1).findViewById(R.id.tv_wifi_connected).getVisibility());
        // The failed password must not be among the passwords the backend received.
        assertTrue(backend.received("saveWifiPwd").stream().noneMatch(b -> "wrong-pass".equals(b.getString("password"))));
    }

    @Test
    public void typedPasswordThatConnectsIsSharedAndLaterUsedWithoutAsking() throws Exception {
        TestDevice.connectedTo("Home", "Cafe");
        // A router of its own, so the password shared here is not offered in the other tests.
        shadowOf(TestDevice.wifiManager()).setScanResults(Arrays.asList(
                TestDevice.scan("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45),
                TestDevice.scan("Cafe", "02:00:00:00:00:31", "[WPA2-PSK-CCMP][ESS]", -75)));
        // Home's connection info, kept so the phone can be put back on Home later.
        WifiInfo homeInfo = TestDevice.wifiManager().getConnectionInfo();
        HomeFragment home = startHome();
        click(row(home, 1));
        Dialog dialog = waitForDialog(R.id.et_password);
        ((EditText) dialog.findViewById(R.id.et_password)).setText("right-pass");
        dialog.findViewById(R.id.tv_connect).performClick();
        // WifiConfiguration stores a WPA key inside double quotes, hence the quoted expected
        // value.
        assertEquals("\"right-pass\"", lastConfiguredNetwork().preSharedKey);
        // Simulates the phone joining Cafe at the BSSID set in the scan list above.
        join("Cafe", "02:00:00:00:00:31");

        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已连接: Cafe", home.mBinding.tvNetStatus.getText().toString());
        // The newly connected network moves to row 0.
        assertEquals("Cafe", text(row(home, 0), R.id.tv_wifi_name));
        assertEquals("已连接", text(row(home, 0), R.id.tv_wifi_connected));
        // The upload runs in the background, so the test waits until the backend records it; the
        // upload carries the typed password and the BSSID ending :31.
        waitUntil(() -> !backend.received("saveWifiPwd").isEmpty());
        assertEquals("right-pass", backend.received("saveWifiPwd").get(0).getString("password"));
        assertEquals("02:00:00:00:00:31", backend.received("saveWifiPwd").get(0).getString("bssid"));

        // Another phone near Cafe gets the shared password and connects without the dialog.
        shadowOf(TestDevice.wifiManager()).setConnectionInfo(homeInfo);
        // With the saved Cafe configuration removed, the second fragment can connect only with a
        // password obtained from the backend.
        TestDevice.wifiManager().removeNetwork(lastConfiguredNetwork().networkId);
        HomeFragment other = startHome();
        // The count taken before the click shows when a new network has been added.
        int before = TestDevice.wifiManager().getConfiguredNetworks().size();
        click(row(other, 1));
        // A new configuration with the shared password appears, no password dialog opens, and the
        // connecting dialog is shown.
        waitUntil(() -> TestDevice.wifiManager().getConfiguredNetworks().size() > before);
        assertEquals("\"right-pass\"", lastConfiguredNetwork().preSharedKey);
        assertNull("no password asked", findDialog(R.id.et_password));
        assertNotNull(findDialog(R.id.tv_connecting));
    }

    @Test
    public void savedNetworkThatFailsIsNoLongerOfferedAsSaved() throws Exception {
        TestDevice.connectedTo("Home", "Cafe");
        // The SSID is wrapped in double quotes, the form WifiConfiguration uses for a network
        // name.
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"Cafe\"";
        TestDevice.wifiManager().addNetwork(saved);
        HomeFragment home = startHome();
        // The saved configuration makes row 1 offer a direct connection.
        assertEquals("已连接过，可直接安全连接", text(row(home, 1), R.id.tv_wifi_connected));

        click(row(home, 1));
        assertNull("a saved network needs no password", findDialog(R.id.et_password));
        // Nothing joins Cafe, so the attempt fails after 16 simulated seconds and the saved label
        // disappears from the row.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);

        assertEquals("连接失败，请检查密码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(home, 1).findViewById(R.id.tv_wifi_connected).getVisibility());
    }

    @Test
    public void infoButtonOpensHotspotDetailsAndReportIsConfirmed() throws Exception {
        TestDevice.connectedTo("Home", "Cafe");
        HomeFragment home = startHome();
        // The info icon inside Cafe's row opens the hotspot details.
        click(row(home, 1).findViewById(R.id.aciv_bottom_wifi_info));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HotSpotInfoActivity.class.getName(), intent.getComponent().getClassName());

        HotSpotInfoActivity info = Robolectric.buildActivity(HotSpotInfoActivity.class, intent).setup().get();
        assertEquals("Cafe", info.mBinding.tvWifiName.getText().toString());
        // -75 comes from Cafe's scan level and WPA/WPA2 from its WPA2 capabilities, both set by
        // connectedTo for index 0 of the other networks.
        assertEquals("-75dbm", info.mBinding.tvWifiSignalIntensityText.getText().toString());
        assertEquals("WPA/WPA2", info.mBinding.tvWifiSafetyText.getText().toString());
        // The report button asks for confirmation; confirming and then 300 ms of simulated time
        // bring the success toast and close the page.
        click(info.mBinding.tvOk);
        Dialog confirm = findDialog(R.id.tv_content);
        assertEquals("确定要举报该WiFi吗?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        TestDevice.connectedTo("Home");
        HomeFragment home = startHome();
        Object[][] shortcuts = {
                {home.mBinding.llCheck, SafetyBenchmarkActivity.class},
                {home.mBinding.dctvCheck, SafetyBenchmarkActivity.class},
                {home.mBinding.llcNetCheck, NetworkDiagnosisActivity.class},
                {home.mBinding.llcNoiseCheck, NoiseCheckActivity.class},
                {home.mBinding.llcPingNet, PingCheckActivity.class},
                {home.mBinding.llcSignalEnhance, SignalEnhanceActivity.class},
                {home.mBinding.dctvWifiProtect, WifiProtectActivity.class},
                {home.mBinding.dctvScratchingDetection, CengwangActivity.class},
                {home.mBinding.dctvNetTesting, NetSpeedActivity2.class},
        };
        for (Object[] shortcut : shortcuts) {
            // Cleared first so each check sees only the intent this click starts.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            click((View) shortcut[0]);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(((Class<?>) shortcut[1]).getSimpleName(), intent);
            assertEquals(((Class<?>) shortcut[1]).getName(), intent.getComponent().getClassName());
            // The speed test screen also receives the connected network's name.
            if (shortcut[1] == NetSpeedActivity2.class) {
                assertEquals("Home", intent.getStringExtra("net_name"));
            }
        }
    }

    // ---- helpers ----

    static HomeFragment startHome() {
        // Granted before the activity is built, so the fragment finds the location permissions
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Eleven simulated seconds let the initial scan finish before the fragment is returned.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // The home fragment is the first entry of MainActivity's fragments list.
        return (HomeFragment) main.fragments.get(0);
    }

    static void click(View view) {
        // Cleared before every click so the record left by an earlier click has no bearing on this
        // one.
        ClickDelay.lastViewId = 0;
        view.performClick();
        // Runs the work the click posted that is due now.
        ShadowLooper.idleMainLooper();
    }

    static View row(HomeFragment home, int position) {
        RecyclerView rv = home.mBinding.rvWifi;
        // Exact width with unbounded height, so the RecyclerView lays out a view for every row; a
        // position without a view would make findViewHolderForAdapterPosition return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // A hidden view fails here, so a label that should be showing cannot pass on stale text.
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    static WifiEntity entity(String name, int level, boolean connected, boolean saved, String password) {
        WifiEntity entity = new WifiEntity();
        entity.setName(name);
        // The BSSID ends with the level, so -45 gives 02:00:00:00:01:-45, and rows with different
        // levels get different BSSIDs.
        entity.setBssid("02:00:00:00:01:" + level);
        entity.setLevel(level);
        entity.setConnected(connected);
        entity.setSaved(saved);
        entity.setPassword(password);
        return entity;
    }

    /** The phone joins the network: the connection info changes and the system broadcasts it. */
    static void join(String ssid, String bssid) throws Exception {
        // A new WifiInfo for the joined network at -75, with the same local address as before.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setRssi(-75);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(TestDevice.wifiManager()).setConnectionInfo(info);
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Sends the system's network state broadcast with a connected NetworkInfo, then runs the
        // looper so the fragment handles it.
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    static WifiConfiguration lastConfiguredNetwork() {
        WifiConfiguration last = null;
        for (WifiConfiguration config : TestDevice.wifiManager().getConfiguredNetworks()) {
            // Picks the configuration with the highest networkId; returns null when there are no
            // configured networks.
            if (last == null || config.networkId > last.networkId) {
                last = config;
            }
        }
        return last;
    }

    static Dialog findDialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Returns the first showing dialog that contains the given view id, or null if there
            // is none.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    static Dialog waitForDialog(int id) throws InterruptedException {
        waitUntil(() -> findDialog(id) != null);
        // Searches again after the wait rather than keeping the dialog found inside it.
        return findDialog(id);
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 passes of 50 ms simulated and 50 ms real time, about 10 s; unlike
        // TestDevice.waitFor, it stops by pass count and checks the condition once more at the
        // end.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}
