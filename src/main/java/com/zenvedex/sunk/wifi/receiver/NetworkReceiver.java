/*
 * Checks the active network on every connectivity broadcast. Unless that network is connected and
 * of type Wi-Fi, it calls onBreak. Otherwise it copies the current WifiInfo into a new WiFiBean
 * and passes it to onConnectWiFi. With no listener set, nothing is read and nothing is reported. A
 * single broadcast leads to one callback, so listeners can receive onBreak several times in a row.
 */
package com.zenvedex.sunk.wifi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zenvedex.sunk.wifi.entity.WiFiBean;

/**
 * Registered for {@link ConnectivityManager#CONNECTIVITY_ACTION}. When the active network is a
 * connected Wi-Fi network the listener gets a snapshot of the connection, otherwise onBreak.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private OnStatusListener onStatusListener;

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        this.onStatusListener = onStatusListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (onStatusListener == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Mobile data being active counts as a break too, because only the Wi-Fi type passes.
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_WIFI) {
            onStatusListener.onBreak();
            return;
        }
        // WifiManager is taken from the application context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        // Strips the quotes around a quoted name: "\"Home\"" becomes "Home". Unquoted values stay
        // as they are. The length check stops a lone quote character from reaching substring(1,
        // 0).
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        int ip = wifiInfo.getIpAddress();
        WiFiBean bean = new WiFiBean();
        // Callers read the name, so the SSID goes into both fields.
        bean.setSSID(ssid);
        bean.setName(ssid);
        bean.setBSSID(wifiInfo.getBSSID());
        bean.setHiddenSSID(wifiInfo.getHiddenSSID());
        // The int holds the lowest octet in its low byte: 0x0100A8C0 gives 192.168.0.1. The mask
        // also fixes the sign carried in by >> 24.
        bean.setIpAddress((ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff));
        bean.setRssi(wifiInfo.getRssi());
        bean.setLinkSpeed(wifiInfo.getLinkSpeed());
        bean.setMacAddress(wifiInfo.getMacAddress());
        bean.setSupplicantState(wifiInfo.getSupplicantState());
        onStatusListener.onConnectWiFi(bean);
    }

    public interface OnStatusListener {
        void onConnectWiFi(WiFiBean wiFiBean);

        void onBreak();
    }
}
