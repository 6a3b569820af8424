package com.zenvedex.sunk.wifi.entity;

/**
 * One recorded signal reading: the network's SSID and its RSSI in dBm.
 */
public class WiFiSignalBean {

    public String name;
    public int rssi;

    public WiFiSignalBean(String ssid, int rssi) {
        this.name = ssid;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }
}
