package com.zenvedex.sunk.wifi.wifi.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil {

    /**
     * DHCP lease of the current Wi-Fi connection; addresses are ints with the first octet in the
     * lowest byte.
     */
    public static DhcpInfo getDhcpInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getDhcpInfo();
    }
}
