/*
 * Scans the phone's local subnet and lists every device the scan reports, to show who else is on
 * the same Wi-Fi. onInitView binds an adapter and reads the Wi-Fi NetworkInfo, and onInitData
 * registers a NetworkReceiver for connectivity broadcasts. Each onConnectWiFi call from that
 * receiver stores the Wi-Fi name and IP and starts findSubnetDevices. That method sorts each found
 * device against the phone's IPv4 address and the DHCP gateway, then posts it to the list on the
 * UI thread. The scan handle, the device count and the name/IP fields are shared by these
 * callbacks; onBreak and onDestroy cancel the scan, and onDestroy also unregisters the receiver.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cshy.wfyswgwn.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivityCengwangBinding;
import com.zenvedex.sunk.wifi.entity.CengWangBean;
import com.zenvedex.sunk.wifi.entity.WiFiBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.adapter.CengwangAdapter;
import com.zenvedex.sunk.wifi.home.vm.CengwangVM;
import com.zenvedex.sunk.wifi.receiver.NetworkReceiver;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.wifi.utils.NetworkUtil;
import com.stealthcopter.networktools.SubnetDevices;
import com.stealthcopter.networktools.subnet.Device;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 蹭网检测
 */
public class CengwangActivity extends BaseDiffActivity<ActivityCengwangBinding, CengwangVM> {

    /**
     * Built in initNetworkReceiver and registered in onInitData; onDestroy unregisters it only
     * when it is non-null, so a receiver that was never built is never unregistered.
     */
    public NetworkReceiver networkReceiver;
    /**
     * Read once in onInitView; getGateway checks isConnected on this object, so it must be set
     * before any scan starts.
     */
    public NetworkInfo wifiNetworkInfo;
    public CengwangAdapter cengwangAdapter;
    public ConnectivityManager connectivityManager;
    public List<CengWangBean> cengWangBeans;
    public String wifiName = "";
    public String wifiIp = "";
    /**
     * Handle of the running scan, kept so that a new scan, a lost connection or onDestroy can
     * cancel it.
     */
    public SubnetDevices subnetDevices;
    /**
     * Devices counted in the current scan; the UI runnables read it when they run, so the label
     * shows the count at that moment, which may already include devices found later.
     */
    public int ipCount = 0;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
    }

    @Override
    public ActivityCengwangBinding setViewBinding() {
        return ActivityCengwangBinding.inflate(layoutInflater);
    }

    @Override
    public void setWindowBackGround() {
        super.setWindowBackGround();
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        //设置顶部状态栏及标题
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        mBinding.includedTitle.actvCenterTitle.setText("蹭网检测");
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every getGateway call dereferences this value, so onInitView must run before the first
        // scan.
        wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        cengwangAdapter = new CengwangAdapter();
        mBinding.deviceRecycle.setLayoutManager(new LinearLayoutManager(this));
        mBinding.deviceRecycle.setAdapter(cengwangAdapter);
        cengWangBeans = new ArrayList<>();
        // The list starts empty, so the screen shows no rows until the first onConnectWiFi begins
        // a scan.
        cengwangAdapter.setNewData(cengWangBeans);
        mBinding.includedTitle.acivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onInitData() {
        // The receiver must exist before registerReceiver below, and the activity starts no scan
        // itself: scanning begins only when the receiver reports a Wi-Fi connection.
        initNetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public Class<CengwangVM> viewModelClass() {
        return CengwangVM.class;
    }

    /**
     * 开始扫描WiFi网络
     */
    public final void findSubnetDevices(String wifiName, final String wifiIp) {
        // Clears the rows of any earlier scan before the new results arrive.
        cengwangAdapter.setNewData(null);
        // A scan still running, or the delayed finish of one just ended, is dropped, so this scan
        // counts from zero.
        if (subnetDevices != null) {
            subnetDevices.cancel();
        }
        // This removes every pending callback and message on mHandler, not only those that belong
        // to the scan.
        mHandler.removeCallbacksAndMessages(null);
        ipCount = 0;
        // SubnetDevices.fromLocalAddress scans the subnet of the device's own address; findDevices
        // returns the handle that is stored so the scan can be cancelled later.
        subnetDevices = SubnetDevices.fromLocalAddress().findDevices(new SubnetDevices.OnSubnetDeviceFound() {
            @Override
            public void onDeviceFound(Device device) {
                CengWangBean cengWangBean = new CengWangBean();
                if (device.ip.equals(getWiFiLocalIPv4Address()) && !device.ip.equals(getGateway())) {
                    Logs.e("-main-", "device.ip===>" + device.ip);
                    cengWangBean.setName(wifiName + "(当前设备)");
                    cengWangBean.setWifiIp(device.ip + "");
                    cengWangBean.setType(1);
                    ipCount++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.deviceNum.setText(String.format(getString(R.string.scan_device), ipCount));
                            cengwangAdapter.addData(0, cengWangBean);
                        }
                    });
                } else if (!device.ip.equals(getWiFiLocalIPv4Address()) && !device.ip.equals(getGateway())) {
                    Logs.e("-main-", "device.ip===>" + device.ip);
                    cengWangBean.setName("router.ctc");
                    cengWangBean.setWifiIp(device.ip + "");
                    cengWangBean.setType(2);
                    ipCount++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.deviceNum.setText(String.format(getString(R.string.scan_device), ipCount));
                            cengwangAdapter.addData(cengWangBean);
                        }
                    });
                } else if (device.ip.equals(getGateway())) {
                    Logs.e("-main-", "device.ip===>" + device.ip);
                    cengWangBean.setName("router.ctc");
                    cengWangBean.setWifiIp(device.ip + "");
                    cengWangBean.setType(2);
                    ipCount++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.deviceNum.setText(String.format(getString(R.string.scan_device), ipCount));
                            cengwangAdapter.addData(cengWangBean);
                        }
                    });
                }
            }

            @Override
            public void onFinished(ArrayList<Device> devicesFound) {
                // The final UI step waits 1000 ms. It hides the scanning view, replaces the Wi-Fi
                // name label with the phone's IP plus "(本机)" and resets the counter for the next
                // scan.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.scanCengwang.setVisibility(View.GONE);
                        mBinding.wifiName.setText(wifiIp + "(本机)");//当前手机连接的wifi本机ip
                        ipCount = 0;
                    }
                }, 1000);
            }
        });
    }

    /**
     * 获取WiFi本机IPv4地址
     *
     * @return 返回WiFi本机IPv4地址
     */
    public final String getWiFiLocalIPv4Address() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order, without
            // checking which interface it belongs to. It returns null when there is none or when a
            // SocketException occurs, and a null never equals a device IP.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress netAddress = enumIpAddr.nextElement();
                    if (!netAddress.isLoopbackAddress() && netAddress instanceof Inet4Address) {
                        return netAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Logs.e("getWifiLocalIPv4Addr", e.toString());
        }
        return null;
    }

    //获取wifi网关
    public final String getGateway() {
        if (!wifiNetworkInfo.isConnected()) {
            return "0.0.0.0";
        }

        DhcpInfo dhcpInfo = NetworkUtil.getDhcpInfo(this);
        // DhcpInfo.gateway stores the first octet in its lowest byte. For example, 0x0101A8C0
        // gives 192.168.1.1. The & 0xff mask drops the sign bits that >> copies in, so a top byte
        // such as 0xC0 still prints as 192.
        return String.format("%d.%d.%d.%d",
                (dhcpInfo.gateway & 0xff),
                (dhcpInfo.gateway >> 8 & 0xff),
                (dhcpInfo.gateway >> 16 & 0xff),
                (dhcpInfo.gateway >> 24 & 0xff));
    }

    public final void initNetworkReceiver() {
        networkReceiver = new NetworkReceiver();
        // onBreak only cancels the scan and leaves the rows on screen. Each onConnectWiFi restarts
        // the scan from scratch.
        networkReceiver.setOnStatusListener(new NetworkReceiver.OnStatusListener() {
            @Override
            public void onBreak() {
                if (subnetDevices != null) {
                    subnetDevices.cancel();
                }
            }

            @Override
            public void onConnectWiFi(WiFiBean wiFiBean) {
                // Concatenating with "" turns a null name or IP into the text "null" rather than a
                // null reference.
                wifiName = wiFiBean.getName() + "";
                mBinding.wifiName.setText(wifiName);//当前手机连接的wifi名称
                wifiIp = wiFiBean.getIpAddress() + "";
                findSubnetDevices(wifiName, wifiIp);//查询wifi网络
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        // Stops the scan, so it does not keep running after the activity has been destroyed.
        if (subnetDevices != null) {
            subnetDevices.cancel();
        }
    }
}
