/*
 * Shows live WiFi signal strength: the start button begins a poll that reads the connection's RSSI
 * every two seconds and updates a dashboard and a quality label, the stop button disposes that
 * poll, and the record button puts the last polled SSID and RSSI at the top of a list. The
 * connectivity receiver only switches between the no-WiFi and WiFi layouts and does not start or
 * stop polling. The poll's Disposable is the state shared by the start, stop and destroy paths.
 */
package com.zenvedex.sunk.wifi.tools.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.adapter.WiFiSignalAdapter;
import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.ActivityWifiSignalTestBinding;
import com.zenvedex.sunk.wifi.entity.WiFiBean;
import com.zenvedex.sunk.wifi.entity.WiFiSignalBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.receiver.NetworkReceiver;
import com.zenvedex.sunk.wifi.utils.Logs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WiFiSignalTestActivity extends BaseDiffActivity<ActivityWifiSignalTestBinding, AppViewModel> {
    public WifiManager wifiManager;
    /**
     * Latest values written by the poll; the record button reuses them instead of reading new
     * ones.
     */
    public WifiInfo wifiInfo;
    public int currentRssi;
    /**
     * Holds the current poll; each start replaces it, and stop or onDestroy disposes it.
     */
    public Disposable wifiDisposable;
    public WiFiSignalAdapter mAdapter;
    public NetworkReceiver networkReceiver;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        statusBarDarkFont = false;
        setContainer();
    }

    @Override
    public ActivityWifiSignalTestBinding setViewBinding() {
        return ActivityWifiSignalTestBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        mBinding.includedTitle.acivBack.setOnClickListener(view -> finish());
        mBinding.includedTitle.actvCenterTitle.setText("WiFi信号检测");

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mAdapter = new WiFiSignalAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.dashboardView.setUnit("dbm");

        mBinding.tvStart.setOnClickListener(view -> {
            mBinding.tvRecord.setVisibility(View.VISIBLE);
            mBinding.tvStop.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);

            // Hiding start means a second poll cannot begin until stop shows the button again.
            mBinding.tvStart.setVisibility(View.INVISIBLE);

            // Clears the needle left from an earlier run before the first tick arrives.
            mBinding.dashboardView.setPercent(0);
            getWiFiRSSI();
        });
        mBinding.tvStop.setOnClickListener(view -> {
            mBinding.tvStart.setVisibility(View.VISIBLE);
            mBinding.tvRecord.setVisibility(View.INVISIBLE);
            mBinding.tvStop.setVisibility(View.INVISIBLE);

            if (wifiDisposable != null) {
                wifiDisposable.dispose();
            }
        });
        mBinding.tvRecord.setOnClickListener(view -> {
            WiFiSignalBean wiFiSignalBean = new WiFiSignalBean(wifiInfo.getSSID(), currentRssi);
            // Inserted at index 0 so the newest reading sits on top, and the list then scrolls to
            // it.
            mAdapter.addData(0, wiFiSignalBean);
            mAdapter.notifyDataSetChanged();
            mBinding.recyclerView.scrollToPosition(0);
        });

        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        networkReceiver.setOnStatusListener(new NetworkReceiver.OnStatusListener() {
            @Override
            public void onConnectWiFi(WiFiBean wiFiBean) {
                mBinding.noWiFiLayout.setVisibility(View.GONE);
                mBinding.openWifiLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBreak() {
                mBinding.noWiFiLayout.setVisibility(View.VISIBLE);
                mBinding.openWifiLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("AutoDispose")
    public final void getWiFiRSSI() {
        // interval(0, 2 s) emits immediately and then every two seconds; observeOn delivers each
        // tick on the main thread, where the views can be updated.
        wifiDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())               //在子线程执行
                .observeOn(AndroidSchedulers.mainThread())  //主线程回调用
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Throwable {
                        wifiInfo = wifiManager.getConnectionInfo();
                        currentRssi = wifiInfo.getRssi();
                        Logs.e("-main-", "currentRssi===>" + currentRssi);

                        // The dashboard receives the magnitude, so -62 dBm becomes 62, while the
                        // text shows the signed value.
                        mBinding.dashboardView.setPercent(Math.abs(currentRssi));
                        mBinding.dashboardView.setText(String.valueOf(currentRssi));

                        // The comparisons are strict: -49 gives 非常好, -50 and -62 give 一般, and -70
                        // or lower gives 非常差.
                        if (currentRssi > -50) {
                            mBinding.tvWiFiSignal.setText("非常好");
                        } else if (currentRssi > -70) {
                            mBinding.tvWiFiSignal.setText("一般");
                        } else {
                            mBinding.tvWiFiSignal.setText("非常差");
                        }
                    }
                });
    }

    @Override
    public void onInitData() {
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public Class<AppViewModel> viewModelClass() {
        return AppViewModel.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers leaving the screen without pressing stop, so the poll does not keep touching
        // views after destroy.
        if (wifiDisposable != null) {
            wifiDisposable.dispose();
        }
        // Pairs with the registration in onInitView.
        unregisterReceiver(networkReceiver);
    }
}
