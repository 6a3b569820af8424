/*
 * Runs a WiFi check screen: when a connectivity broadcast reports a WiFi connection, it records
 * the network name, scans the local subnet for devices, then moves a set of status labels through
 * timed updates. The receiver listener drives the flow: onConnectWiFi calls findSubnetDevices,
 * whose onFinished callback waits one second and calls checkSafeAndIp, and the last timed step
 * there sets isScanned. A tap on the router row opens InspectResultActivity with the name and
 * device list only once isScanned is true. A new connection or a disconnect first cancels the
 * running scan and clears work queued on mHandler, so one network's results stay out of the next
 * scan.
 */
package com.zenvedex.sunk.wifi.tools.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.ActivityWifiInspectBinding;
import com.zenvedex.sunk.wifi.entity.CengWangBean;
import com.zenvedex.sunk.wifi.entity.WiFiBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.activity.InspectResultActivity;
import com.zenvedex.sunk.wifi.receiver.NetworkReceiver;
import com.zenvedex.sunk.wifi.twmanager.utils.ClickRepeat;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.wifi.utils.NetworkUtil;
import com.stealthcopter.networktools.SubnetDevices;
import com.stealthcopter.networktools.subnet.Device;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class WiFiInspectActivity extends BaseDiffActivity<ActivityWifiInspectBinding, AppViewModel> {
    public NetworkInfo wifiNetworkInfo;//获取手机 WiFi 网络的连接信息
    /**
     * Gates the router-row tap; reset to false on every connect or disconnect and set to true only
     * by the last timed step of checkSafeAndIp.
     */
    public boolean isScanned = false;//是否检测完毕
    public String wifiName;//当前连接的WiFi名字

    public NetworkReceiver networkReceiver;
    public ConnectivityManager connectivityManager;
    /**
     * Handle of the running scan, kept so cancelScan and onDestroy can stop it; each
     * findSubnetDevices call replaces it.
     */
    public SubnetDevices subnetDevices;
    /**
     * Beans for found devices, with the current device first; cleared at the start of each scan
     * and handed to the result screen.
     */
    public List<CengWangBean> cengWangBeans;


    @Override
    public ActivityWifiInspectBinding setViewBinding() {
        return ActivityWifiInspectBinding.inflate(layoutInflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setCenterMainTitle("WiFi体检");
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Queried once here; getGateway later reads isConnected from this same object.
        wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        cengWangBeans = new ArrayList<>();

        mBinding.routerLayout.setOnClickListener(new ClickRepeat(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the timed checks have finished do nothing.
                if (isScanned) {
                    Intent intent = new Intent(WiFiInspectActivity.this, InspectResultActivity.class);
                    intent.putExtra("wifi_name", wifiName);
                    // The cast succeeds because the field holds the ArrayList created in
                    // onInitView.
                    intent.putParcelableArrayListExtra("device_count", (ArrayList<? extends Parcelable>) cengWangBeans);
                    startActivity(intent);
                }
            }
        }));
    }


    public final void initNetworkReceiver() {
        networkReceiver = new NetworkReceiver();
        networkReceiver.setOnStatusListener(new NetworkReceiver.OnStatusListener() {
            @Override
            public void onConnectWiFi(WiFiBean wiFiBean) {
                isScanned = false;
                // Appending an empty string turns a null name into the text "null" instead of
                // leaving wifiName null.
                wifiName = wiFiBean.getName() + "";
                mBinding.tvWiFiName.setText(wifiName);

                // The IP is read once, at connect time; checkSafeAndIp later shows this same value
                // in tvIP.
                String ip = getWiFiLocalIPv4Address();
                findSubnetDevices(wifiName, ip);
            }

            @Override
            public void onBreak() {
                isScanned = false;
                // A scan still running, and its pending steps, belong to the lost network.
                cancelScan();
                mBinding.tvWiFiName.setText("当前未连接WiFi");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onInitData() {
        // The listener has to exist before registration, since a broadcast can arrive as soon as
        // registerReceiver returns.
        initNetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);

        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    /**
     * Stops a scan still running and its pending steps, so they cannot add to a later scan's
     * list or finish its check.
     */
    private void cancelScan() {
        // Null before the first scan has started.
        if (subnetDevices != null) {
            subnetDevices.cancel();
        }
        // Passing null removes every callback and message on mHandler, not only the ones this
        // screen's scan queued.
        mHandler.removeCallbacksAndMessages(null);
    }

    public final void findSubnetDevices(String wifiName, String wifiIp) {
        // Cancelling before clearing keeps late callbacks from an earlier scan out of the fresh
        // list.
        cancelScan();
        cengWangBeans.clear();
        mBinding.pbFun1.setVisibility(View.VISIBLE);
        mBinding.tvDeviceNum.setText("检查中");
        mBinding.tvFishingStatus.setText("待检查");
        mBinding.tvForgeStatus.setText("待检查");
        mBinding.tvJumpStatus.setText("待检查");
        mBinding.tvIP.setText("待检查");
        mBinding.tvMac.setText("待检查");
        mBinding.tvDeviceNum.setTextColor(Color.parseColor("#909090"));
        // Each device the scan finds is reported to onDeviceFound, and onFinished is called once
        // the scan ends.
        subnetDevices = SubnetDevices.fromLocalAddress().findDevices(new SubnetDevices.OnSubnetDeviceFound() {
            @Override
            public void onDeviceFound(Device device) {
                CengWangBean cengWangBean = new CengWangBean();

                if (device.ip.equals(getWiFiLocalIPv4Address()) && !(device.ip.equals(getGateway()))) {
                    Logs.e("-main-", "device.ip===>" + device.ip);
                    cengWangBean.setName(wifiName + "(当前设备)");
                    cengWangBean.setWifiIp(device.ip);
                    cengWangBean.setType(1);
                    cengWangBeans.add(0, cengWangBean);
                } else if (!device.ip.equals(getWiFiLocalIPv4Address()) && !(device.ip.equals(getGateway()))) {
                    Logs.e("-main-", "device.ip===>" + device.ip);
                    cengWangBean.setName("router.ctc");
                    cengWangBean.setWifiIp(device.ip);
                    cengWangBean.setType(2);
                    cengWangBeans.add(cengWangBean);
                } else if (device.ip.equals(getGateway())) {
                    Logs.e("-main-", "device.ip===>" + device.ip);
                    cengWangBean.setName("router.ctc");
                    cengWangBean.setWifiIp(device.ip);
                    cengWangBean.setType(2);
                    cengWangBeans.add(cengWangBean);
                }
            }

            @Override
            public void onFinished(ArrayList<Device> devicesFound) {
                // The count appears one second after the scan ends, and the timed checks start
                // only then, so isScanned becomes true about 4.2 seconds after onFinished (1000 ms
                // plus 3200 ms).
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbFun1.setVisibility(View.GONE);
                        mBinding.tvDeviceNum.setText("发现" + cengWangBeans.size() + "台设备连接此WIFI");
                        mBinding.tvDeviceNum.setTextColor(Color.parseColor("#26ACFE"));
                        checkSafeAndIp(wifiIp);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Each status row moves from 检查中 to 安全 on fixed 800 ms steps, driven by the timers alone; the
     * only outside values shown are wifiIp and the MAC read at the last step.
     */
    public final void checkSafeAndIp(String wifiIp) {
        mBinding.tvFishingStatus.setText("检查中");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.tvFishingStatus.setText("安全");
                mBinding.tvForgeStatus.setText("检查中");
            }
        }, 800);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.tvForgeStatus.setText("安全");
                mBinding.tvJumpStatus.setText("检查中");
            }
        }, 1600);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.tvJumpStatus.setText("安全");
                mBinding.tvIP.setText("检查中");
                mBinding.tvMac.setText("检查中");
            }
        }, 2400);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shows the IP captured at connect time rather than a fresh lookup.
                mBinding.tvIP.setText(wifiIp);
                mBinding.tvMac.setText(getMACAddress());
                isScanned = true;
            }
        }, 3200);

    }

    //获取WiFi内网的IP地址
    public final String getWiFiLocalIPv4Address() {
        try {
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                Enumeration<InetAddress> inetAddressEnumeration = networkInterfaceEnumeration.nextElement().getInetAddresses();
                while (inetAddressEnumeration.hasMoreElements()) {
                    InetAddress inetAddress = inetAddressEnumeration.nextElement();
                    // Returns the first non-loopback IPv4 address of the first interface that has
                    // one, which need not be the WiFi interface; returns null when there is none
                    // or when enumeration throws.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logs.e("getWifiLocalIPv4Addr", e.toString());
        }
        return null;
    }

    //获取手机Mac
    public final String getMACAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is read; if there is no such interface, the loop
                // ends and the method returns an empty string.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints a byte unsigned, so 0xAB gives "AB:"; the trailing colon is
                    // removed below, so bytes {0xAB, 0x01} become "AB:01".
                    mac.append(String.format("%02X:", b));
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public final String getGateway() {
        if (!wifiNetworkInfo.isConnected()) {
            // Returned while disconnected, so the string comparisons in onDeviceFound still
            // receive a non-null value.
            return "0.0.0.0";
        }
        int ip = NetworkUtil.getDhcpInfo(this).gateway;
        // Must be little-endian
        return String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff));
    }

    @Override
    public Class<AppViewModel> viewModelClass() {
        return AppViewModel.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if onInitData never ran.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (subnetDevices != null) {
            subnetDevices.cancel();
        }

    }
}
