/*
 * Wraps the system Wi-Fi service behind IWifiManager. The constructor registers one receiver for
 * scan results, network state and Wi-Fi state; every broadcast re-reads the scan list through
 * getWifi for the change listener, and a network-state broadcast may also finish a pending
 * connect. Each connect method ends in enable, which records connectingName, arms a 15 s timeout
 * and posts an immediate check. endConnect, reached from the receiver, that check or the timeout,
 * clears the attempt and reports the result to the connect listener. destroy must be the last
 * call: it unregisters the receiver and drops pending callbacks and listeners.
 */
package com.zenvedex.sunk.wifi.widget.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link IWifiManager} over the system {@link android.net.wifi.WifiManager}. It listens for scan
 * results, network state and Wi-Fi state until {@link #destroy()}; listeners are called on the
 * main thread.
 */
public class WifiManager implements IWifiManager {

    /**
     * Milliseconds an attempt may take before the connect listener hears false.
     */
    private static final long CONNECT_TIMEOUT = 15000;

    private final Context context;
    private final android.net.wifi.WifiManager manager;
    private final ConnectivityManager connectivityManager;
    /**
     * A main-looper handler runs the timeout and the check on the same thread as the broadcast
     * receiver, so all three see connectingName without locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnWifiChangeListener onWifiChangeListener;
    private OnWifiConnectListener onWifiConnectListener;
    /** SSID of the connect attempt in progress, null when there is none. */
    private String connectingName;

    private final Runnable connectTimeout = () -> endConnect(false);

    /**
     * Does nothing if the attempt ended before it runs, since endConnect nulls connectingName.
     */
    private final Runnable checkConnect = () -> {
        if (connectingName != null && isWifiConnected() && connectingName.equals(connectedName())) {
            endConnect(true);
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only network-state broadcasts can finish an attempt; scan and Wi-Fi-state broadcasts
            // just refresh the list below.
            if (android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction()) && connectingName != null) {
                NetworkInfo info = intent.getParcelableExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO);
                // Without the NetworkInfo extra, the connectivity check stands in; the SSID must
                // also match, so joining some other network does not count as success.
                boolean connected = info != null ? info.isConnected() : isWifiConnected();
                if (connected && connectingName.equals(connectedName())) {
                    endConnect(true);
                }
            }
            // Runs for every broadcast, including one that ended a connect, so the list's
            // connected flag is refreshed too.
            if (onWifiChangeListener != null) {
                onWifiChangeListener.onWifiChanged(getWifi());
            }
        }
    };

    private WifiManager(Context context) {
        // The application context outlives any activity, so holding it and registering the
        // receiver on it does not tie this object to the caller's screen.
        this.context = context.getApplicationContext();
        manager = (android.net.wifi.WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
        this.context.registerReceiver(receiver, filter);
    }

    public static IWifiManager create(Context context) {
        return new WifiManager(context);
    }

    @Override
    public boolean isOpened() {
        return manager.isWifiEnabled();
    }

    @Override
    public boolean isWifiConnected() {
        // When Wi-Fi is the active default network, its NetworkInfo decides directly.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return info.isConnected();
        }
        // Wi-Fi may be up while another network is the default one.
        WifiInfo wifiInfo = manager.getConnectionInfo();
        // COMPLETED means the supplicant has finished associating with an access point.
        return manager.isWifiEnabled() && wifiInfo != null && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED;
    }

    @Override
    public List<IWifi> getWifi() {
        // Null when not connected, so no entry is flagged connected.
        String connected = isWifiConnected() ? connectedName() : null;
        Set<String> saved = new HashSet<>();
        for (WifiConfiguration config : configuredNetworks()) {
            // Saved SSIDs are stored in quotes, so they are unquoted to match the plain scan
            // SSIDs.
            saved.add(unquote(config.SSID));
        }
        Map<String, Wifi> byName = new LinkedHashMap<>();
        for (ScanResult result : manager.getScanResults()) {
            // Hidden networks report an empty SSID and are left out.
            if (TextUtils.isEmpty(result.SSID)) {
                continue;
            }
            Wifi old = byName.get(result.SSID);
            // Several access points can share one SSID, and the strongest keeps the entry: levels
            // -70 then -55 for the same name leave the -55 one.
            if (old == null || result.level > old.level) {
                byName.put(result.SSID, new Wifi(result, result.SSID.equals(connected), saved.contains(result.SSID)));
            }
        }
        List<IWifi> list = new ArrayList<>(byName.values());
        // The connected entry comes first, then higher (less negative) RSSI, so -40 sorts before
        // -65.
        list.sort((a, b) -> a.isConnected() != b.isConnected() ? (a.isConnected() ? -1 : 1) : Integer.compare(b.level(), a.level()));
        return list;
    }

    @Override
    public void scanWifi() {
        // A refused scan (e.g. throttled) sends no broadcast, so the listener gets the last results.
        if (!manager.startScan() && onWifiChangeListener != null) {
            onWifiChangeListener.onWifiChanged(getWifi());
        }
    }

    @Override
    public void setOnWifiChangeListener(OnWifiChangeListener l) {
        onWifiChangeListener = l;
    }

    @Override
    public void setOnWifiConnectListener(OnWifiConnectListener l) {
        onWifiConnectListener = l;
    }

    @Override
    public boolean connectSavedWifi(IWifi wifi) {
        for (WifiConfiguration config : configuredNetworks()) {
            if (wifi.name().equals(unquote(config.SSID))) {
                // Connects through the existing configuration, so no new network is added.
                return enable(config.networkId, wifi.name());
            }
        }
        // With no saved configuration for that SSID, nothing is started and the connect listener
        // is not called.
        return false;
    }

    @Override
    public boolean connectOpenWifi(IWifi wifi) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID and key strings of ASCII values wrapped in double
        // quotes.
        config.SSID = "\"" + wifi.name() + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        // addNetwork returns -1 on failure, which enable rejects.
        return enable(manager.addNetwork(config), wifi.name());
    }

    @Override
    public boolean connectEncryptWifi(IWifi wifi, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + wifi.name() + "\"";
        // WEP uses key slot 0 and allows open or shared authentication; any other encryption value
        // takes the pre-shared-key branch.
        if ("WEP".equals(wifi.encryption())) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return enable(manager.addNetwork(config), wifi.name());
    }

    @Override
    public void destroy() {
        // Pending timeout and check callbacks are removed so neither runs after teardown.
        context.unregisterReceiver(receiver);
        handler.removeCallbacks(connectTimeout);
        handler.removeCallbacks(checkConnect);
        connectingName = null;
        onWifiChangeListener = null;
        onWifiConnectListener = null;
    }

    /**
     * Starts joining the network; the connect listener hears true once it is the connected one,
     * false if that does not happen within {@link #CONNECT_TIMEOUT}.
     */
    private boolean enable(int networkId, String name) {
        // The true argument disables the other configured networks, so the system joins this one.
        if (networkId == -1 || !manager.enableNetwork(networkId, true)) {
            return false;
        }
        // A later attempt replaces the name and re-arms the timeout from now, so only the newest
        // attempt is tracked.
        connectingName = name;
        handler.removeCallbacks(connectTimeout);
        handler.postDelayed(connectTimeout, CONNECT_TIMEOUT);
        // Already on that network: no state change will be broadcast.
        handler.post(checkConnect);
        return true;
    }

    private void endConnect(boolean connected) {
        // The timeout is cancelled first, so a success cannot later be followed by a false.
        handler.removeCallbacks(connectTimeout);
        connectingName = null;
        if (onWifiConnectListener != null) {
            onWifiConnectListener.onConnectChanged(connected);
        }
    }

    private List<WifiConfiguration> configuredNetworks() {
        List<WifiConfiguration> configs = manager.getConfiguredNetworks();
        // A null result becomes an empty list, so the callers' loops need no check.
        return configs != null ? configs : new ArrayList<>();
    }

    private String connectedName() {
        WifiInfo wifiInfo = manager.getConnectionInfo();
        // getSSID returns the name in double quotes when it is valid text, hence unquote.
        return wifiInfo != null ? unquote(wifiInfo.getSSID()) : null;
    }

    private static String unquote(String ssid) {
        // length > 1 keeps a lone quote character as it is; "Home" in quotes becomes Home.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Snapshot of one scan result, with its connected and saved flags fixed at the time of the
     * getWifi call.
     */
    private static class Wifi implements IWifi {
        private final String name;
        private final String bssid;
        private final String capabilities;
        private final int level;
        private final boolean connected;
        private final boolean saved;

        Wifi(ScanResult result, boolean connected, boolean saved) {
            name = result.SSID;
            bssid = result.BSSID;
            // Null capabilities become an empty string, so the contains checks in encryption()
            // never see null.
            capabilities = result.capabilities != null ? result.capabilities : "";
            level = result.level;
            this.connected = connected;
            this.saved = saved;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public String bssid() {
            return bssid;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isSaved() {
            return saved;
        }

        @Override
        public boolean isEncrypt() {
            return !"NONE".equals(encryption());
        }

        @Override
        public String encryption() {
            // Checks run in order, so a string with both WEP and WPA counts as WEP, and SAE
            // together with PSK counts as WPA/WPA2.
            if (capabilities.contains("WEP")) {
                return "WEP";
            }
            if (capabilities.contains("EAP")) {
                return "EAP";
            }
            if (capabilities.contains("SAE") && !capabilities.contains("PSK")) {
                return "WPA3";
            }
            if (capabilities.contains("WPA") || capabilities.contains("PSK") || capabilities.contains("SAE")) {
                return "WPA/WPA2";
            }
            return "NONE";
        }

        @Override
        public String capabilities() {
            return capabilities;
        }

        @Override
        public int level() {
            return level;
        }
    }
}
