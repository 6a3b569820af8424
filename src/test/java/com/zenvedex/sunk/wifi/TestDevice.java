/*
 * Sets the simulated phone's network state for tests. Every setup turns Wi-Fi on and sets the scan
 * results; a connected setup also sets the connection info, the DHCP addresses and the active
 * network. Each setup method first calls setUp, which creates a new TrafficLog and registers its
 * service as the netstats binder, so traffic() returns the log of the latest setup. The waitFor
 * methods let tests pause for background threads while the main looper keeps running.
 */
package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.INetworkStatsService;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.TrafficLog;

/** Feeds Robolectric's Wi-Fi and connectivity shadows and registers the netstats service: the device's answers in tests. */
public final class TestDevice {

    /**
     * Static, so it stays set across tests in the same run until the next setup replaces it.
     */
    private static TrafficLog traffic;

    private TestDevice() {
    }

    /** The device's traffic records, as its netstats service answers them (the last device set up). */
    public static TrafficLog traffic() {
        return traffic;
    }

    private static void setUp() {
        // A fresh log for each setup, so records from an earlier test are not seen by the next
        // one.
        traffic = new TrafficLog();
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                traffic.service());
    }

    public static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** Wi-Fi on with nothing around and no connection. */
    public static void noNetworks() {
        setUp();
        wifiManager().setWifiEnabled(true);
        // An empty scan list: the device sees no access points at all.
        shadowOf(wifiManager()).setScanResults(new ArrayList<>());
    }

    /** Wi-Fi on, connected to the first network: this device 127.0.0.2, router 127.0.0.1 (subnet scans stay on this machine). */
    public static void connectedTo(String ssid, String... others) throws Exception {
        setUp();
        List<ScanResult> results = new ArrayList<>();
        // The connected network is the first scan entry, at a strong -45 level that matches the
        // connection info below.
        results.add(scan(ssid, "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45));
        for (int i = 0; i < others.length; i++) {
            // The other networks get BSSIDs ending :10, :11 and so on by index, WPA2 for even
            // indexes and open for odd ones, all at -75; with connectedTo("Home", "Cafe"), Cafe is
            // index 0, a secured network at 02:00:00:00:00:10.
            results.add(scan(others[i], "02:00:00:00:00:1" + i, i % 2 == 0 ? "[WPA2-PSK-CCMP][ESS]" : "[ESS]", -75));
        }
        WifiManager wifi = wifiManager();
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(results);
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = shadowOf(info);
        shadowInfo.setSSID(ssid);
        shadowInfo.setBSSID("02:00:00:00:00:01");
        shadowInfo.setRssi(-45);
        shadowInfo.setInetAddress(InetAddress.getByName("127.0.0.2"));
        // The COMPLETED supplicant state marks the association as finished, the way a fully joined
        // network reports it.
        shadowInfo.setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0200007F;
        dhcp.gateway = 0x0100007F;
        dhcp.netmask = 0x00FFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        // The same connected Wi-Fi NetworkInfo serves as both the active network and the TYPE_WIFI
        // entry, so either query reports Wi-Fi.
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(networkInfo);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, networkInfo);
    }

    public static ScanResult scan(String ssid, String bssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = 2437;
        return result;
    }

    /** Waits up to 10 s for the device's background work (threads, servers), running the main looper meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 10_000);
    }

    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is wall-clock time, because the awaited work runs on real threads.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // The check comes before each wait, so a condition that is already true returns at
            // once; otherwise the test fails once the deadline has passed.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the simulated clock by 50 ms and runs what is due, then sleeps 50 ms of
            // real time so background threads can make progress.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
