package com.zenvedex.sunk.wifi.widget.wifi;

/**
 * One access point from the last Wi-Fi scan.
 */
public interface IWifi {

    /** SSID without quotes. */
    String name();

    String bssid();

    /** This is the network the device is connected to now. */
    boolean isConnected();

    /** A saved configuration exists for it. */
    boolean isSaved();

    /** Capabilities contain WEP/WPA/PSK/EAP/SAE. */
    boolean isEncrypt();

    /** e.g. "WPA/WPA2", "WEP", "NONE", from the capabilities. */
    String encryption();

    String capabilities();

    /** RSSI in dBm. */
    int level();
}
