/*
 * Answers network questions: whether a usable connection exists, whether it is Wi-Fi, the current
 * Wi-Fi details, the SIM carrier name and a short connection label. getNetworkState combines
 * isNetConnected and isWifiConnected and caches its label in AppConfig.netType. getSimOperator
 * caches the carrier name through MmkvUtil under "sim_operator". In both, once a non-empty value
 * is stored, later calls return it without querying the system again. The query methods catch
 * exceptions and map them to a fixed answer instead of throwing.
 */
package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

public class NetWorkUtils {
    /**
     * Reads the active network's capabilities, and only a Wi-Fi, cellular or Ethernet transport
     * counts, so an active network with none of these reports false. Any exception yields true
     * rather than false.
     */
    public static boolean isNetConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
            if (capabilities == null) {
                return false;
            }
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        } catch (Exception e) {
            // 查询失败时视为已联网
            return true;
        }
    }

    /**
     * 判断Wi-Fi是否已连接
     */
    public static boolean isWifiConnected(Context context) {
        try {
            // Relies on the legacy NetworkInfo type of the active network, so it can disagree with
            // isNetConnected, which reads transports. It returns false when there is no active
            // network or on any exception.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                return (info != null && info.getType() == ConnectivityManager.TYPE_WIFI);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前连接Wi-Fi的信息
     */
    public static WifiInfo getWifiConnectionInfo(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Returns whatever WifiManager reports, whether or not Wi-Fi is connected; a null
            // manager throws inside the try and yields null.
            return manager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取移动网络运营商名称分别为：中国移动、中国联通、中国电信、中国广电
     */
    public static String getSimOperator(Context context) {
        // A stored non-empty name skips the system query, so the carrier is read from the SIM once
        // and then reused.
        String sim = MmkvUtil.getString("sim_operator", "");
        if (!TextUtils.isEmpty(sim)) {
            return sim;
        }

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                String simOperator = telephonyManager.getSimOperator();
                if (!TextUtils.isEmpty(simOperator)) {
                    // Only the listed operator codes map to a name; any other non-empty code
                    // leaves sim empty.
                    if ("46001".equals(simOperator) || "46006".equals(simOperator) || "46009".equals(simOperator)) {
                        sim = "中国联通";// 联通
                    } else if ("46000".equals(simOperator) || "46002".equals(simOperator) || "46004".equals(simOperator) || "46007".equals(simOperator)) {
                        sim = "中国移动";// 移动
                    } else if ("46003".equals(simOperator) || "46005".equals(simOperator) || "46011".equals(simOperator)) {
                        sim = "中国电信";// 电信
                    } else if ("46015".equals(simOperator)) {
                        sim = "中国广电";// 广电
                    }

                    // Writes even when no code matched. An empty stored value fails the isEmpty
                    // check above, so the next call queries the SIM again.
                    MmkvUtil.setString("sim_operator", sim);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sim;
    }

    public static String getNetworkState(Context context) {
        // The label is kept in shared static state, and once it is set this method never checks
        // the network again.
        if (!TextUtils.isEmpty(AppConfig.netType)) {
            return AppConfig.netType;
        }
        if (isNetConnected(context)) {
            if (isWifiConnected(context)) {
                AppConfig.netType = "WiFi";
            } else {
                // Any connected network that is not Wi-Fi, including cellular of any generation
                // and Ethernet, is labelled "4G".
                AppConfig.netType = "4G";
            }
        } else {
            // The no-network label is cached as well, so a later call still reports it after
            // connectivity returns, for as long as AppConfig.netType keeps that value.
            AppConfig.netType = "无网络";
        }
        return AppConfig.netType;
    }
}
