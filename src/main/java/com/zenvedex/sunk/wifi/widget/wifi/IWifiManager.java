package com.zenvedex.sunk.wifi.widget.wifi;

import java.util.List;

public interface IWifiManager {

    /** Wi-Fi is enabled. */
    boolean isOpened();

    /** Connected to a Wi-Fi network now. */
    boolean isWifiConnected();

    /** Last scan results, one per SSID, the connected one first, then by level. */
    List<IWifi> getWifi();

    /** Starts a scan; the change listener gets the new list. */
    void scanWifi();

    void setOnWifiChangeListener(OnWifiChangeListener l);

    void setOnWifiConnectListener(OnWifiConnectListener l);

    boolean connectSavedWifi(IWifi wifi);

    boolean connectOpenWifi(IWifi wifi);

    boolean connectEncryptWifi(IWifi wifi, String password);

    /** Unregisters the receivers. */
    void destroy();

    interface OnWifiChangeListener {
        void onWifiChanged(List<IWifi> wifis);
    }

    interface OnWifiConnectListener {
        /** true once the network asked for is the connected one, false when the attempt ends without it. */
        void onConnectChanged(boolean connected);
    }
}
