/*
 * Mutable snapshot of a Wi-Fi connection: SSID, BSSID, hidden flag, signal strength, link speed,
 * MAC and IP addresses and supplicant state, plus a display name. Most fields have only setters;
 * getters exist just for name and IpAddress, so the other values are read through the public
 * fields.
 */
package com.zenvedex.sunk.wifi.entity;

import android.net.wifi.SupplicantState;

public class WiFiBean {

    public String name;
    public String SSID;
    public String BSSID;
    public boolean HiddenSSID;
    public int Rssi;
    public int LinkSpeed;
    public String MacAddress;
    public String IpAddress;
    /**
     * The field has the same name as its type, so inside this class SupplicantState used as a
     * value refers to the field.
     */
    public SupplicantState SupplicantState;

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public void setHiddenSSID(boolean hiddenSSID) {
        HiddenSSID = hiddenSSID;
    }

    public String getIpAddress() {
        return IpAddress;
    }

    public void setIpAddress(String ipAddress) {
        IpAddress = ipAddress;
    }

    public void setLinkSpeed(int linkSpeed) {
        LinkSpeed = linkSpeed;
    }

    public void setMacAddress(String macAddress) {
        MacAddress = macAddress;
    }

    public void setRssi(int rssi) {
        Rssi = rssi;
    }

    public void setSupplicantState(SupplicantState supplicantState) {
        SupplicantState = supplicantState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
