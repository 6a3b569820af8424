package com.zenvedex.sunk.wifi.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;

import com.zenvedex.sunk.wifi.twmanager.utils.common.NetWorkUtils;
import com.zenvedex.sunk.wifi.twmanager.utils.common.PPIHelper;
import com.zenvedex.sunk.wifi.twmanager.utils.common.PhoneInfoUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceUtils {

    /**
     * Screen resolution as HTML in the device-detail style: a blue value over a grey caption,
     * e.g. "1080×2400" over "屏幕分辨率 6.6英寸".
     */
    public static String getResolution(Context context) {
        PPIHelper.PPIInfo info = PPIHelper.getDetailedPPIInfo(context);
        String size = String.format(Locale.ROOT, "%.1f", info.diagonalInches);
        return "<font color='#26ACFE'>" + info.widthPixels + "×" + info.heightPixels + "</font>" + "<br>"
                + "<font color='#7C7C7C'>屏幕分辨率 " + size + "英寸</font>";
    }

    public static String getDeviceDetail() {
        return "设备品牌:" + Build.BRAND + "\n" +
                "设备型号:" + Build.MODEL + "\n" +
                "系统版本:Android " + Build.VERSION.RELEASE + "\n" +
                "SDK版本:" + Build.VERSION.SDK_INT;
    }

    /**
     * The Wi-Fi address while connected to Wi-Fi, otherwise the first non-loopback IPv4 address
     * of any interface; "0.0.0.0" when there is none.
     */
    public static String getIpAddress(Context context) {
        if (NetWorkUtils.isWifiConnected(context)) {
            WifiInfo wifiInfo = NetWorkUtils.getWifiConnectionInfo(context);
            if (wifiInfo != null && wifiInfo.getIpAddress() != 0) {
                int ip = wifiInfo.getIpAddress();
                // The first octet is in the lowest byte.
                return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
            }
        }
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                for (Enumeration<InetAddress> addresses = en.nextElement().getInetAddresses(); addresses.hasMoreElements(); ) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logs.e("getIpAddress", e.toString());
        }
        return "0.0.0.0";
    }

    /**
     * Total RAM in bytes.
     */
    public static long getTotalMemory(Context context) {
        return getMemoryInfo(context).totalMem;
    }

    /**
     * Available RAM in bytes.
     */
    public static long getAvailMemory(Context context) {
        return getMemoryInfo(context).availMem;
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Battery level in percent (0-100).
     */
    public static int getBatteryCurrent(Context context) {
        return PhoneInfoUtil.getBatteryPercentage(context);
    }
}
