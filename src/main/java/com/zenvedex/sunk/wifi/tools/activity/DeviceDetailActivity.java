/*
 * Fills a device-detail screen once, when the view is set up: network type with a one-time speed
 * and IP reading, RAM use as a percentage, battery level with live temperature, and external
 * storage free space. Each section writes an HTML-coloured headline into one text view and a plain
 * multi-line detail into another. getBattery registers a BatteryReceiver whose temperature
 * callback keeps rewriting the battery detail view, and onDestroy unregisters it, so those two
 * steps are paired. Ads are requested in onInitData, and the native ad is reloaded on refresh.
 */
package com.zenvedex.sunk.wifi.tools.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.text.format.Formatter;

import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.ActivityDeviceDetailBinding;
import com.zenvedex.sunk.wifi.entity.SpeedBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.receiver.BatteryReceiver;
import com.zenvedex.sunk.wifi.tools.TrafficUtils;
import com.zenvedex.sunk.wifi.utils.DeviceUtils;
import com.zenvedex.sunk.wifi.utils.Logs;

import java.io.File;
import java.text.DecimalFormat;

/**
 * @Description: 设备详情
 */
public class DeviceDetailActivity extends BaseDiffActivity<ActivityDeviceDetailBinding, AppViewModel> {
    /**
     * Created and registered in getBattery, and stays null until then; onDestroy checks this
     * before unregistering.
     */
    public BatteryReceiver batteryReceiver;

    @Override
    public ActivityDeviceDetailBinding setViewBinding() {
        return ActivityDeviceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Each getter below reads its data synchronously and writes straight into mBinding, so the
        // binding must already be inflated; afterwards only the battery detail changes, through
        // the receiver callback.
        setCenterMainTitle("设备详情");
        mBinding.tvResolutionRatio.setText(Html.fromHtml(DeviceUtils.getResolution(this)));
        mBinding.tvDeviceDetail.setText(DeviceUtils.getDeviceDetail());
        getNetType();
        getMemory();
        getBattery();
        getStorage();
    }

    /**
     * 获取网络类型
     */
    public final void getNetType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection, and a network that is present but not
        // connected takes the same early return, so the type, speed and IP lookups below run only
        // while connected.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            //未连接网络
            mBinding.tvWiFi.setText("未链接");
            mBinding.tvWiFiDetail.setText("无网络连接");
            return;
        }
        // Only WiFi and mobile are told apart; every other legacy type constant gets the generic
        // "other" label.
        int type = activeNetworkInfo.getType();
        String name = "";
        if (type == ConnectivityManager.TYPE_WIFI) {
            name = "WiFi";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            name = "移动数据";
        } else {
            name = "其他";
        }
        String wifiInfo = "<font color='#26ACFE'>" + name + "</font>" + "<br>" + "<font color='#7C7C7C'>网络类型</font>";
        mBinding.tvWiFi.setText(Html.fromHtml(wifiInfo));
        //获取网速
        SpeedBean speedBean = TrafficUtils.getInstance().getNetworkSpeed();

        // The speed is read once here and never refreshed, so the detail text is a snapshot from
        // when the screen opened; tx is shown as upload and rx as download.
        String wifiDetail = "上传速度:" + speedBean.getTxBytes() + "\n下载速度:" + speedBean.getRxBytes() + "\n" + "IP地址:" + DeviceUtils.getIpAddress(this);
        mBinding.tvWiFiDetail.setText(wifiDetail);

    }

    /**
     * 获取内存
     */
    public final void getMemory() {
        long totalMemory = DeviceUtils.getTotalMemory(this);
        long availMemory = DeviceUtils.getAvailMemory(this);
        // Used memory is total minus available; e.g. 8 GB total with 3 GB free gives 5/8 = 0.625,
        // which the #.##% pattern shows as 62.5%.
        long usedMemory = totalMemory - availMemory;
        DecimalFormat dfPercent = new DecimalFormat("#.##%");
        String usedPercent = dfPercent.format((double) usedMemory / totalMemory);
        String memoryUsage = "<font color='#26ACFE'>" + usedPercent + "</font>" + "<br>" + "<font color='#7C7C7C'>内存使用率</font>";
        mBinding.tvMemory.setText(Html.fromHtml(memoryUsage));
        String memoryDetail = "内存容量:" + Formatter.formatFileSize(this, totalMemory) + "\n" +
                "联动内存:" + "读取中" + "\n" +
                "内存空闲" + ":" + Formatter.formatFileSize(this, availMemory);
        mBinding.tvMemoryDetail.setText(memoryDetail);

    }

    /**
     * 获取电池
     */
    public final void getBattery() {
        // The headline percent is read once; the only listener attached here updates the detail
        // view, so this activity never refreshes the headline.
        String battery = "<font color='#26ACFE'>" + DeviceUtils.getBatteryCurrent(this) + "%" + "</font>" + "<br>" + "<font color='#7C7C7C'>剩余电量</font>";
        mBinding.tvBattery.setText(Html.fromHtml(battery));
        batteryReceiver = new BatteryReceiver();
        //注册监听
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        iFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        iFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state is delivered
        // right after registration and the detail text fills without waiting for a change.
        registerReceiver(batteryReceiver, iFilter);
        //监听温度变化
        batteryReceiver.setOnTemperatureListener(new BatteryReceiver.OnTemperatureListener() {
            @Override
            public void onOnTemperature(String temp) {
                // The string from the receiver is shown as is and replaces the whole battery
                // detail text on each report.
                mBinding.tvBatteryDetail.setText(temp);
            }
        });
    }

    /**
     * 存储
     */
    public final void getStorage() {
        // 获取外部存储目录并且输出该目录的磁盘使用情况
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File data = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(data.getPath());
            // 获取Block的SIZE
            long blockSize = statFs.getBlockSize();
            // 获取BLOCK数量
            long totalBlocks = statFs.getBlockCount();
            // 总存储空间大小
            long storageSize = blockSize * totalBlocks;
            // 可用的Block的数量
            long availableBlocks = statFs.getAvailableBlocks();
            // 空闲空间大小
            long spareSpace = availableBlocks * blockSize;
            // This is the free fraction, not the used one as in getMemory; e.g. 32 GB free of 128
            // GB gives 0.25, shown as 25%.
            double percent = (double) spareSpace / storageSize;
            Logs.e("getStorage", (double) spareSpace + "--" + storageSize + "--" + percent);
            DecimalFormat dfPercent = new DecimalFormat("#.##%");
            String freePercent = dfPercent.format(percent);
            String storageUsage = "<font color='#26ACFE'>" + freePercent + "</font>" + "<br>" + "<font color='#7C7C7C'>剩余使用空间</font>";
            mBinding.tvStorage.setText(Html.fromHtml(storageUsage));
            // The middle row is storageSize - spareSpace, the space left after subtracting the
            // blocks available to the app.
            String storageDetail = "存储总容量:" + Formatter.formatFileSize(this, storageSize) + "\n" +
                    "已试用容量:" + Formatter.formatFileSize(this, storageSize - spareSpace) + "\n" +
                    "可使用容量:" + Formatter.formatFileSize(this, spareSpace);
            mBinding.tvStorageDetail.setText(storageDetail);
        }
    }


    @Override
    public void onInitData() {
        // Requests both the native ad in adContainer and an interstitial; onRefresh repeats only
        // the native one.
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public Class<AppViewModel> viewModelClass() {
        return AppViewModel.class;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that was never registered, and batteryReceiver
        // is assigned just before registerReceiver, so a non-null value means it is registered.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
    }
}
