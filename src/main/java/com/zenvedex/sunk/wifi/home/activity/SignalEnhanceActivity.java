/*
 * Runs a timed signal-boost screen that restarts each time a WiFi connection is reported.
 * onInitData builds and registers a NetworkReceiver for connectivity broadcasts. On each connect
 * event, the callback shows the network name and schedules initAppList 600 ms later. initAppList
 * lists the user-installed apps in a horizontal strip and then posts seven delayed steps that tick
 * off the checklist and raise signalCount. The last step calls boosterFinish, which opens
 * SignalEnhanceResultActivity with the network name and closes this screen. onDestroy unregisters
 * the receiver.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivitySiganlEnhanceBinding;
import com.zenvedex.sunk.wifi.entity.AppInfoBean;
import com.zenvedex.sunk.wifi.entity.WiFiBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.adapter.AppListAdapter;
import com.zenvedex.sunk.wifi.home.vm.SignalEnhanceVM;
import com.zenvedex.sunk.wifi.receiver.NetworkReceiver;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.SystemUtils;

import java.io.File;
import java.util.List;

public class SignalEnhanceActivity extends BaseDiffActivity<ActivitySiganlEnhanceBinding, SignalEnhanceVM> {
    /**
     * Name from the most recent connect event. It is shown as the title and passed to the result
     * screen as "wifi_name", and stays empty until a connect event arrives.
     */
    public String wifiName = "";
    public AppListAdapter appListAdapter;
    public NetworkReceiver networkReceiver;
    /**
     * Percentage shown in mtvPrecent. Each connect event resets it to 60, and each run then adds 3
     * eight times, ending at 84.
     */
    public int signalCount = 60;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
    }

    @Override
    public ActivitySiganlEnhanceBinding setViewBinding() {
        return ActivitySiganlEnhanceBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        appListAdapter = new AppListAdapter();
        // A horizontal layout makes the app icons scroll sideways in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvApp.setLayoutManager(manager);
        mBinding.rvApp.setAdapter(appListAdapter);
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        mBinding.rippleview.setSpeed(1.0f);
        mBinding.rippleview.setSpacing(100.0f);
        mBinding.includedTitle.acivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onInitData() {
        // The receiver has to exist before registerReceiver is called, so it is created first.
        initNetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // This registration is undone in onDestroy; a receiver left registered would outlive the
        // activity.
        registerReceiver(networkReceiver, intentFilter);
        //预加载插页
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    /**
     * 创建网络状态监听广播
     */
    public final void initNetworkReceiver() {
        networkReceiver = new NetworkReceiver();//实例化
        networkReceiver.setOnStatusListener(new NetworkReceiver.OnStatusListener() {
            //WIFI已连接
            @Override
            public void onConnectWiFi(WiFiBean connectWiFiBean) {
                // Appending "" turns a null name into the text "null" instead of passing null on.
                wifiName = connectWiFiBean.getName() + "";
                mBinding.includedTitle.actvCenterTitle.setText(wifiName);
                // Clears everything queued on mHandler before a new run is scheduled.
                mHandler.removeCallbacksAndMessages(null);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The restart puts the percentage back to 60 before initAppList adds to it
                        // again.
                        signalCount = 60;
                        mBinding.mtvPrecent.setText(signalCount + "%");
                        initAppList();
                    }
                }, 600);
            }

            //WIFI已断开
            @Override
            public void onBreak() {
            }
        });
    }

    /**
     * 获取用户安装的全部app
     */
    public final void initAppList() {
        // All seven checklist rows start with a spinning progress bar and a hidden finish icon.
        // This lets a repeated run begin from the same state.
        mBinding.pbFun1.setVisibility(View.VISIBLE);
        mBinding.ivFun1Finish.setVisibility(View.GONE);
        mBinding.pbFun2.setVisibility(View.VISIBLE);
        mBinding.ivFun2Finish.setVisibility(View.GONE);
        mBinding.pbFun3.setVisibility(View.VISIBLE);
        mBinding.ivFun3Finish.setVisibility(View.GONE);
        mBinding.pbFun4.setVisibility(View.VISIBLE);
        mBinding.ivFun4Finish.setVisibility(View.GONE);
        mBinding.pbFun5.setVisibility(View.VISIBLE);
        mBinding.ivFun5Finish.setVisibility(View.GONE);
        mBinding.pbFun6.setVisibility(View.VISIBLE);
        mBinding.ivFun6Finish.setVisibility(View.GONE);
        mBinding.pbFun7.setVisibility(View.VISIBLE);
        mBinding.ivFun7Finish.setVisibility(View.GONE);

        // Empties the list so apps from an earlier run are not added twice.
        appListAdapter.setNewData(null);
        List<PackageInfo> ps = SystemUtils.getUserInstalledApp(this);
        if (ps.size() > 0) {
            for (PackageInfo packageInfo : ps) {
                // An exception while reading one package drops only that entry, and the loop moves
                // on to the next package.
                try {
                    // This one package name is skipped and never appears in the list.
                    if (!packageInfo.packageName.equals("com.cshy.wfyswgwn")) {
                        AppInfoBean appInfoBean = new AppInfoBean();
                        appInfoBean.appPackageName = packageInfo.packageName;
                        appInfoBean.appVersion = packageInfo.versionName;
                        appInfoBean.appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                        appInfoBean.appIcon = packageInfo.applicationInfo.loadIcon(getPackageManager());
                        // firstInstallTime is in milliseconds, so dividing by 1000 stores seconds.
                        appInfoBean.appTime = packageInfo.firstInstallTime / 1000;
                        // Size is the length in bytes of the APK file at sourceDir.
                        appInfoBean.appSize = new File(packageInfo.applicationInfo.sourceDir).length();
                        appListAdapter.addData(appInfoBean);
                        // After each added app, the list scrolls to the newest item and the count
                        // label is refreshed.
                        mBinding.rvApp.smoothScrollToPosition(appListAdapter.getData().size() - 1);
                        mBinding.appNum.setText(appListAdapter.getData().size() + "项");
                        LogUtil.e("tool_clean", "--->" + appInfoBean.appName + "---->" + appInfoBean.appPackageName);
                    }
                } catch (Exception e) {

                }
            }
        }
        // The first increment happens at once, before any delayed step, so the text shows 63%.
        signalCount = signalCount + 3;
        mBinding.mtvPrecent.setText(signalCount + "%");

        // Seven steps run 800 ms apart. Each swaps a spinner for a finish icon and adds 3: 66% at
        // 800 ms, 69% at 1600 ms, and so on up to 84% at 5600 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                signalCount = signalCount + 3;
                mBinding.mtvPrecent.setText(signalCount + "%");
                mBinding.pbFun1.setVisibility(View.GONE);
                mBinding.ivFun1Finish.setVisibility(View.VISIBLE);
            }
        }, 800);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.pbFun2.setVisibility(View.GONE);
                mBinding.ivFun2Finish.setVisibility(View.VISIBLE);
                signalCount = signalCount + 3;
                mBinding.mtvPrecent.setText(signalCount + "%");
            }
        }, 1600);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.pbFun3.setVisibility(View.GONE);
                mBinding.ivFun3Finish.setVisibility(View.VISIBLE);
                signalCount = signalCount + 3;
                mBinding.mtvPrecent.setText(signalCount + "%");
            }
        }, 2400);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.pbFun4.setVisibility(View.GONE);
                mBinding.ivFun4Finish.setVisibility(View.VISIBLE);
                signalCount = signalCount + 3;
                mBinding.mtvPrecent.setText(signalCount + "%");
            }
        }, 3200);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.pbFun5.setVisibility(View.GONE);
                mBinding.ivFun5Finish.setVisibility(View.VISIBLE);
                signalCount = signalCount + 3;
                mBinding.mtvPrecent.setText(signalCount + "%");
            }
        }, 4000);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.pbFun6.setVisibility(View.GONE);
                mBinding.ivFun6Finish.setVisibility(View.VISIBLE);
                signalCount = signalCount + 3;
                mBinding.mtvPrecent.setText(signalCount + "%");
            }
        }, 4800);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.pbFun7.setVisibility(View.GONE);
                mBinding.ivFun7Finish.setVisibility(View.VISIBLE);
                // boosterFinish is called before the final increment. It only schedules work 600
                // ms ahead, so the text still reaches 84% first.
                boosterFinish();
                signalCount = signalCount + 3;
                mBinding.mtvPrecent.setText(signalCount + "%");
            }
        }, 5600);

    }

    /**
     * 加速成功
     */
    public final void boosterFinish() {
        // Runs 600 ms after the last step, which is 6200 ms into the run. It closes this screen
        // and opens the result screen with wifiName.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                Intent intent = new Intent(mContext, SignalEnhanceResultActivity.class);
                intent.putExtra("wifi_name", wifiName);
                startActivity(intent);

            }
        }, 600);
    }

    @Override
    public Class<SignalEnhanceVM> viewModelClass() {
        // Both screens use SignalEnhanceVM as their view model type.
        return SignalEnhanceVM.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消广播接收者
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

}
