package com.zenvedex.sunk.wifi.twmanager.utils.deviceinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.util.Log;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Android 兼容 DNS 获取
 */
public class AndroidDnsDetector {

    /**
     * Collects DNS servers from every network the ConnectivityManager reports, not only the active
     * one. Duplicates across networks are dropped by exact address string, so the first-seen order
     * decides each entry's position.
     */
    @SuppressLint("NewApi")
    public static List<String> getAllDnsServers(Context context) {
        List<String> dnsList = new ArrayList<>();
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) return dnsList;

            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                LinkProperties lp = cm.getLinkProperties(network);
                if (lp == null) continue;
                List<InetAddress> dnsServers = lp.getDnsServers();
                for (InetAddress addr : dnsServers) {
                    String ip = addr.getHostAddress();
                    if (!dnsList.contains(ip)) {
                        dnsList.add(ip);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("AndroidDnsDetector", "获取 DNS 失败: " + e.getMessage());
        }
        // Returns an empty list when the service is missing, and otherwise whatever was gathered
        // before any exception.
        return dnsList;
    }

    public static String getPrimaryDns(Context context) {
        List<String> dns = getAllDnsServers(context);
        // The primary server is simply the first entry, so it follows getAllNetworks order.
        // Returns null when nothing was found.
        return dns.isEmpty() ? null : dns.get(0);
    }
}
