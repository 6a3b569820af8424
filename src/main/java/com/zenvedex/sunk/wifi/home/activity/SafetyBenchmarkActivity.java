/*
 * Runs a Wi-Fi safety check screen. A connectivity broadcast receiver reports the current Wi-Fi,
 * puts its name in the title and starts findSubnetDevices. Each check resets four result rows to
 * their in-progress state, then fills them on separate timers. A subnet scan gives the device
 * count and a speed test gives the average speed. Two 4-second delays show a random signal figure
 * and the protection status read from MMKV. The scan and speed manager are kept in fields so the
 * next check and onDestroy can stop them, and clicks on each row open a detail screen.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivitySafetyBenchmarkBinding;
import com.zenvedex.sunk.wifi.entity.WiFiBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.vm.SafetyCheckVM;
import com.zenvedex.sunk.wifi.receiver.NetworkReceiver;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.DateUtil;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.utils.speedtest.SpeedManager;
import com.zenvedex.sunk.wifi.utils.speedtest.listener.SpeedListener;
import com.zenvedex.sunk.wifi.utils.speedtest.utils.ConverUtil;
import com.zenvedex.sunk.wifi.wifi.utils.NetworkUtil;
import com.cshy.wfyswgwn.R;
import com.stealthcopter.networktools.SubnetDevices;
import com.stealthcopter.networktools.subnet.Device;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

public class SafetyBenchmarkActivity extends BaseDiffActivity<ActivitySafetyBenchmarkBinding, SafetyCheckVM> {


    public ConnectivityManager connectivityManager;
    /**
     * Captured once in onInitView; getGateway reads this same object to decide whether to look up
     * DHCP, rather than querying connectivity again.
     */
    public NetworkInfo wifiNetworkInfo;
    public NetworkReceiver networkReceiver;
    /**
     * Set only by onConnectWiFi, so it stays null until the first Wi-Fi connection is reported,
     * and the protect and speed screens can receive null before that.
     */
    public String wifiName;
    public SubnetDevices subnetDevices;
    /**
     * IPs from the latest scan; cleared when every check starts, and its size becomes the device
     * count shown when the scan finishes.
     */
    public List<String> deviceIps;

    public SpeedManager speedManager;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
        statusBarDarkFont = false;
    }

    @Override
    public ActivitySafetyBenchmarkBinding setViewBinding() {
        return ActivitySafetyBenchmarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(this, mBinding.includedTitle.viewStatus);
        mBinding.includedTitle.actvCenterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        deviceIps = new ArrayList<>();
        initNetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
        // once. findSubnetDevices is only called from onConnectWiFi, so that delivery is what
        // starts the first check.
        registerReceiver(networkReceiver, intentFilter);
        mBinding.includedTitle.acivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.cengwangTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CengwangActivity.class);
                startActivity(intent);
            }
        });
        mBinding.wifiSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // A stored protected Wi-Fi name selects the second protect screen; with none
                // stored, the first screen opens and receives the current Wi-Fi name.
                if (MmkvUtil.getString("wifi_protect_name", null) != null) {
                    intent = new Intent(mContext, WifiProtectActivity2.class);
                } else {
                    intent = new Intent(mContext, WifiProtectActivity.class);
                    intent.putExtra("wifi_name", wifiName);
                }
                startActivity(intent);
            }
        });
        mBinding.wifiStrogh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SignalEnhanceActivity.class);
                startActivity(intent);
            }
        });
        mBinding.speedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NetSpeedActivity2.class);
                intent.putExtra("net_name", wifiName);
                startActivity(intent);
            }
        });
    }

    public final void initNetworkReceiver() {
        networkReceiver = new NetworkReceiver();
        networkReceiver.setOnStatusListener(new NetworkReceiver.OnStatusListener() {
            @Override
            public void onBreak() {
                mBinding.includedTitle.actvCenterTitle.setText("Unknow Wifi");
            }

            @Override
            public void onConnectWiFi(WiFiBean info) {
                // Appending an empty string turns a null name into the text "null", so wifiName is
                // never null after a connection is reported.
                wifiName = info.getName() + "";
                mBinding.includedTitle.actvCenterTitle.setText(wifiName);
                // Each broadcast that reports Wi-Fi restarts the whole check, including the scan,
                // timers and speed test.
                findSubnetDevices(wifiName, getWiFiLocalIPv4Address());
            }
        });
    }


    public final void findSubnetDevices(String wifiName, String wifiLocalIPv4Address) {
        // Emptying the list and stopping the previous scan and speed test makes the count start
        // from zero and lets only the new scan and test run.
        deviceIps.clear();
        if (subnetDevices != null) {
            subnetDevices.cancel();
        }
        if (speedManager != null) {
            speedManager.finishSpeed();
        }
        mBinding.tvCengwang.setText("正在检测");
        mBinding.cengwangTest.setVisibility(View.GONE);
        mBinding.tvSafetySignalEnhanceCheck.setText("正在检测");
        mBinding.tvSafetySignalEnhanceCheck.setTextColor(Color.parseColor("#666666"));
        mBinding.wifiStrogh.setVisibility(View.GONE);
        mBinding.wifiSafe.setVisibility(View.GONE);
        mBinding.tvSafetyWifiBodyguardCheck.setText("正在检测");
        mBinding.tvSaferyCheckNetSpeedCheck.setText("正在检测");
        mBinding.speedTest.setVisibility(View.GONE);
        mBinding.mtvChecking.setText("正在检测中...");
        // The score starts at 70 here and is replaced by a random value when the scan finishes.
        mBinding.wifiGreat.setText("70");
        subnetDevices = SubnetDevices.fromLocalAddress().findDevices(new SubnetDevices.OnSubnetDeviceFound() {
            @Override
            public void onDeviceFound(Device device) {//各自主机 找到设备回调
                // All three branches add the IP. Only this device's own address, when it is not
                // also the gateway, goes to the front; the gateway and every other host are
                // appended in the order found. If the local address lookup returns null, equals is
                // false and this device is treated as an ordinary host.
                if (device.ip.equals(getWiFiLocalIPv4Address()) && !device.ip.equals(getGateway())) {
                    Logs.e("-main-", "device.ip===>" + device.ip);
                    deviceIps.add(0, device.ip);
                } else if (!device.ip.equals(getWiFiLocalIPv4Address()) && !device.ip.equals(getGateway())) {
                    Logs.e("-main-", "device.ip===>" + device.ip);
                    deviceIps.add(device.ip);
                } else if (device.ip.equals(getGateway())) {
                    Logs.e("-main-", "device.ip===>" + device.ip);
                    deviceIps.add(device.ip);
                }
            }

            @Override
            public void onFinished(ArrayList<Device> devicesFound) {
                //全部结束
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The count is the list size, which includes this device and the gateway
                        // whenever the scan reported them.
                        mBinding.tvCengwang.setText(deviceIps.size() + "台设备连接");
                        mBinding.cengwangTest.setVisibility(View.VISIBLE);
                        mBinding.mtvChecking.setText("检测完成");
                        Random random = new Random();
                        // nextInt(10) yields 0 to 9, so the score shown is 80 to 89.
                        mBinding.wifiGreat.setText(String.valueOf(random.nextInt(10) + 80));
                    }
                }, 600);
            }
        });
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Random random = new Random();
                // nextInt(26) yields 0 to 25, so the signal shown runs from 60% to 85%.
                mBinding.tvSafetySignalEnhanceCheck.setText("当前" + (random.nextInt(26) + 60) + "%");
                mBinding.tvSafetySignalEnhanceCheck.setTextColor(Color.parseColor("#FF7272"));
                mBinding.wifiStrogh.setVisibility(View.VISIBLE);
            }
        }, 4000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.wifiSafe.setVisibility(View.VISIBLE);
                // An empty default lets TextUtils.isEmpty below treat a missing name and an empty
                // name the same way.
                String protectWifi = MmkvUtil.getString("wifi_protect_name", "");
                long openTime = MmkvUtil.getLong("wifi_protect_time", 0);
                long protectTime = 0;
                // With no stored time, the current time is recorded and protectTime stays 0, which
                // the next step raises to 1 day.
                if (openTime == 0) {
                    MmkvUtil.setLong("wifi_protect_time", System.currentTimeMillis());
                } else {
                    protectTime = DateUtil.getSubDay(new Date(openTime), new Date(System.currentTimeMillis()));
                }
                // Clamping to 1 means a protection started today shows as 1 day, not 0.
                if (protectTime < 1) {
                    protectTime = 1;
                }

                // A name stored 5 days ago gives protectTime 5, which exceeds 3 and shows as not
                // protected. One stored 2 days ago shows the name followed by 2 days.
                if (protectTime > 3 || TextUtils.isEmpty(protectWifi)) {
                    mBinding.tvSafetyWifiBodyguardCheck.setText("未开启保护");
                } else {
                    mBinding.tvSafetyWifiBodyguardCheck.setText(protectWifi + "已保护" + protectTime + "天");
                }
            }
        }, 4000);

        speedManager = new SpeedManager.Builder().setSpeedListener(new SpeedListener() {
            @Override
            public void start() { //开始
            }

            @Override
            public void speeding(long currentSpeed, long finishSize) {

            }

            @Override
            public void finishSpeed(long avarageSpeed, long finishSize) { //结束
                // The update is posted through runOnUiThread so the views are changed on the main
                // thread, whatever thread delivers finishSpeed.
                runOnUiThread(() -> {
                    // ConverUtil splits the average speed into a value and a unit, which are
                    // joined without a space.
                    String[] speeds = ConverUtil.fomartSpeed(avarageSpeed);
                    mBinding.tvSaferyCheckNetSpeedCheck.setText(String.format("%s%s", speeds[0], speeds[1]));
                    mBinding.speedTest.setVisibility(View.VISIBLE);
                });
            }
        }).setPingHost("baidu.com")
                .setSpeedUrl("http://dldir1.qq.com/qqfile/QQIntl/QQi_wireless/Android/qqi_4.6.13.6034_office.apk")
                .build();
        // The speed test starts 400 ms after the rows are reset; its only visible result arrives
        // through finishSpeed above.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                speedManager.startSpeed();
            }
        }, 400);
    }

    /**
     * Walks the network interfaces in enumeration order and returns the first IPv4 address that is
     * not loopback. Returns null if none is found or if enumeration throws a SocketException,
     * which is only logged.
     */
    public final String getWiFiLocalIPv4Address() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress mInetAddress = enumIpAddr.nextElement();
                    if (!mInetAddress.isLoopbackAddress() && mInetAddress instanceof Inet4Address) {
                        return mInetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Logs.e("getWifiLocalIPv4Addr", ex.toString());
        }
        return null;
    }

    public final String getGateway() {
        if (!wifiNetworkInfo.isConnected()) {
            return "0.0.0.0";
        } else {
            DhcpInfo dhcpInfo = NetworkUtil.getDhcpInfo(this);
            int gateway = dhcpInfo.gateway;// 网关
            return String.format("%d.%d.%d.%d",
                    (gateway & 0xff),
                    (gateway >> 8 & 0xff),
                    (gateway >> 16 & 0xff),
                    (gateway >> 24 & 0xff)
            );
        }
    }


    @Override
    public void onInitData() {
        // Loads a native ad into adContainer and an interstitial once; onRefresh reloads only the
        // native ad.
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
    }

    @Override
    public Class<SafetyCheckVM> viewModelClass() {
        return SafetyCheckVM.class;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver registered in onInitView is unregistered here, and the scan and speed test
        // from the last check are stopped.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (subnetDevices != null) {
            subnetDevices.cancel();
        }
        if (speedManager != null) {
            speedManager.finishSpeed();
        }
    }
}
