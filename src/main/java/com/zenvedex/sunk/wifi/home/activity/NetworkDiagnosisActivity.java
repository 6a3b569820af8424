/*
 * Runs a network check screen. Each check cancels earlier work, starts a trace task against a
 * fixed host, starts a single-shot ping that retries while the host is unreachable, and shows the
 * current Wi-Fi RSSI in the signal row. Trace progress comes back through the TaskCallBack
 * methods, which swap progress bars for result texts and collapse the top background. The ping
 * writes its own round-trip time. A connectivity receiver registered in onInitData restarts the
 * check when Wi-Fi connects and cancels it when the connection breaks, and onDestroy cancels the
 * check and unregisters the receiver.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivityNetworkDiagnosisBinding;
import com.zenvedex.sunk.wifi.entity.WiFiBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.vm.NetCheckVM;
import com.zenvedex.sunk.wifi.network.TaskCallBack;
import com.zenvedex.sunk.wifi.network.TraceTask;
import com.zenvedex.sunk.wifi.receiver.NetworkReceiver;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.SystemUtils;
import com.zenvedex.sunk.wifi.utils.DensityUtil;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

public class NetworkDiagnosisActivity extends BaseDiffActivity<ActivityNetworkDiagnosisBinding, NetCheckVM> implements TaskCallBack {

    /**
     * Starts empty and is set only in onConnectWiFi, so a retest before any connect event shows an
     * empty name. The string concatenation there turns a null name into the text "null".
     */
    public String wifiName = "";
    /**
     * Replaced by each testNetwork call. cancelCheck cancels this task but does not clear the
     * field, so it keeps the last task.
     */
    public TraceTask traceTask;

    /**
     * Identity of the current ping. netPing compares against it to stop stale retries, and
     * cancelCheck sets it to null.
     */
    public Ping pinger;
    /**
     * Created in initNetworkReceiver, registered in onInitData, and unregistered in onDestroy only
     * when non-null.
     */
    public NetworkReceiver networkReceiver;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
        // Assigned after the super call, so it wins over any value the base configuration set.
        this.statusBarDarkFont = false;
    }

    @Override
    public ActivityNetworkDiagnosisBinding setViewBinding() {
        return ActivityNetworkDiagnosisBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Gives the placeholder status view the height of the system status bar so the title sits
        // below it.
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        mBinding.includedTitle.actvCenterTitle.setText("网络诊断");
        mBinding.includedTitle.acivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvResetCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the tall 278 dp header that onUpdated, onFinish and onFailed shrink to
                // the status bar height plus 48 dp.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.viewTopBg.getLayoutParams();
                layoutParams.height = DensityUtil.dipToPx(mContext, 278);
                mBinding.viewTopBg.setLayoutParams(layoutParams);

                mBinding.acivCenterIv.setVisibility(View.VISIBLE);
                mBinding.mtvChecking.setVisibility(View.VISIBLE);
                mBinding.llcFinish.setVisibility(View.GONE);
                // Reuses the last name from the receiver. This can be empty if no connect event
                // has arrived yet.
                testNetwork(wifiName);
            }
        });
    }

    /**
     * Only builds the receiver and its listener. It must run before registerReceiver in
     * onInitData, because that call passes this field.
     */
    public final void initNetworkReceiver() {
        //注册无线监听广播
        networkReceiver = new NetworkReceiver();
        networkReceiver.setOnStatusListener(new NetworkReceiver.OnStatusListener() {
            @Override
            public void onBreak() {
                // Stops both the trace and the ping but leaves the progress views and placeholder
                // texts as they are.
                cancelCheck();
            }

            @Override
            public void onConnectWiFi(WiFiBean wiFiBean) {
                // Restarts the whole check for every connect broadcast, so repeated events each
                // cancel and rebuild the tasks.
                wifiName = wiFiBean.getName() + "";
                testNetwork(wifiName);
            }
        });
    }

    /**
     * Reads the RSSI of the current connection synchronously and shows it with a "dbm" suffix. For
     * example, an RSSI of -55 becomes "-55dbm".
     */
    public final void getSignal() {
        int intensity;

        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        intensity = wifiInfo.getRssi();

        String msg = intensity + "dbm";
        mBinding.tvSafetyScratchingDetectionCheck.setText(msg);
    }


    /**
     * 网络检测
     */
    public final void testNetwork(String networkName) {
        // The ping row keeps this placeholder until the ping's onResult or onError replaces it.
        mBinding.tvSafetyWifiBodyguardCheck.setText("正在检测...");
        mBinding.tvSafetyScratchingDetectionCheck.setText("正在检测...");
        mBinding.connectProgressBar.setVisibility(View.VISIBLE);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.signalProgressBar.setVisibility(View.VISIBLE);
        mBinding.signalDesc.setVisibility(View.GONE);
        mBinding.networkDesc.setVisibility(View.GONE);
        mBinding.connectDesc.setVisibility(View.GONE);
        // The signal-enhance row shows the network name passed in, which may be empty.
        mBinding.tvSafetySignalEnhanceCheck.setText(networkName);
        // Each call cancels the earlier task and pinger, then creates new ones and overwrites the
        // fields. Results come back through the TaskCallBack methods of this activity.
        cancelCheck();
        // Uses the application context and registers this activity as the callback, so onUpdated,
        // onFinish and onFailed drive the result views.
        traceTask = new TraceTask(getApplication(), "www.baidu.com", this);
        traceTask.setAppVersion("1.0.0");
        traceTask.setAppName("NetworkDetection");
        traceTask.setAppCode("01");
        traceTask.setDeviceId(SystemUtils.getAndroidId());
        traceTask.setAlwaysPing(true);
        traceTask.doTask();
        netPing();
        // Runs last, so the placeholder set on the signal row above is replaced at once with the
        // RSSI.
        getSignal();
    }

    @Override
    public void onInitData() {
        initNetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Matches only this connectivity action. The receiver then decides between onBreak and
        // onConnectWiFi.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);

        //一键加载原生广告
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);

        //当进入界面后就调用一键加载插屏广告
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    /**
     * 刷新广告界面
     */
    @Override
    public void onRefresh() {
        // Reloads only the native ad; the interstitial is requested only from onInitData.
        super.onRefresh();
        //一键加载原生广告
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
    }

    /**
     * Cancels the running trace task and ping. The pinger field is cleared, so an unreachable
     * reply of the cancelled ping starts no retry.
     */
    public final void cancelCheck() {
        if (traceTask != null) {
            traceTask.cancel();
        }
        if (pinger != null) {
            pinger.cancel();
            pinger = null;
        }
    }

    /**
     * Sends one ping with a 3 s timeout and a TTL of 50. An unreachable result starts a fresh
     * ping, so this retries until the host answers, the activity is finishing or a new check has
     * started, and each retry replaces the pinger field.
     */
    public final void netPing() {
        // Kept in a final local so the listener can tell whether it is still the current ping
        // after a new check replaces the field.
        final Ping ping = Ping.onAddress("www.baidu.com")
                .setTimeOutMillis(3000)
                .setDelayMillis(1000)
                .setTimeToLive(50)
                .setTimes(1);
        // Stored before doPing starts, so the identity check in the listener sees this ping as
        // current.
        pinger = ping;
        ping.doPing(new Ping.PingListener() {
                    @Override
                    public void onResult(PingResult pingResult) {
                        LogUtil.e("cccccc","netPing-01--------------->");
                        Logs.e("-main-", "PingResult pingResult==>" + pingResult.toString());
                        // The result is posted to the UI thread because the view is changed from
                        // inside the ping listener. The time is truncated by the int cast, so 23.7
                        // ms shows as "23 ms".
                        if (pingResult.isReachable()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.e("cccccc","netPing-02--------------->");
                                    mBinding.tvSafetyWifiBodyguardCheck.setText(String.valueOf((int) pingResult.getTimeTaken()) + " ms");
                                }
                            });
                        } else {
                            LogUtil.e("cccccc","netPing-03--------------->");
                            // Stops the retry loop once the screen is closing or a new check
                            // has replaced this ping.
                            if (!isFinishing() && pinger == ping) {
                                netPing();
                            }
                        }
                    }

                    // Only logs the stats; the posted runnable is empty and changes no view.
                    @Override
                    public void onFinished(PingStats pingStats) {
                        Logs.e("-main-", "PingStats pingStats==>" + pingStats.toString());
                        runOnUiThread(() -> {

                        });
                    }

                    //错误信息。
                    @Override
                    public void onError(Exception e) {
                        Logs.e("-main-", "Exception e==>" + e.getMessage());
                        e.printStackTrace();
                        // An error ends this ping without a retry and shows the error text in the
                        // ping row.
                        runOnUiThread(() -> mBinding.tvSafetyWifiBodyguardCheck.setText("网络异常"));
                    }
                });
    }

    @Override
    public Class<NetCheckVM> viewModelClass() {
        return NetCheckVM.class;
    }


    /**
     * Picks the stage by substring match on the progress text. Null, empty and other texts change
     * nothing.
     */
    @Override
    public void onUpdated(String s) {
        LogUtil.e("cccccc","onUpdated-01--------------->");
        Logs.e("-main-", "onUpdated==>" + s);
        if (!TextUtils.isEmpty(s) && s.contains("开始ping...")) {

            // Reveals the network result 1200 ms after the ping stage starts rather than
            // immediately.
            postDelayed(() -> {

                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.networkDesc.setVisibility(View.VISIBLE);
                mBinding.networkDesc.setText("网络正常");

            }, 1200);

        } else if (!TextUtils.isEmpty(s) && s.contains("开始traceroute...")) {
            mBinding.acivCenterIv.setVisibility(View.GONE);
            mBinding.mtvChecking.setVisibility(View.GONE);
            // The collapsed header is the status bar height plus 48 dp. For example, a 72 px
            // status bar gives 72 px plus the pixel value of 48 dp.
            int height = ImmersionBar.getStatusBarHeight(mActivity);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.viewTopBg.getLayoutParams();
            layoutParams.height = height + DensityUtil.dipToPx(mContext, 48);
            mBinding.viewTopBg.setLayoutParams(layoutParams);

            mBinding.llcFinish.setVisibility(View.VISIBLE);
            mBinding.connectProgressBar.setVisibility(View.GONE);
            mBinding.progressBar.setVisibility(View.GONE);
            mBinding.signalProgressBar.setVisibility(View.GONE);

            mBinding.signalDesc.setVisibility(View.VISIBLE);
            mBinding.connectDesc.setVisibility(View.VISIBLE);
            mBinding.networkDesc.setVisibility(View.VISIBLE);
            mBinding.signalDesc.setText("连接正常");
            mBinding.networkDesc.setText("网络正常");
            mBinding.connectDesc.setText("连接正常");

        }
    }

    /**
     * Shows the same final layout as the traceroute stage, with all rows marked normal whatever s
     * contains.
     */
    @Override
    public void onFinish(String s) {
        LogUtil.e("cccccc","onFinish-01--------------->");
        Logs.e("-main-", "onFinish==>" + s);

        mBinding.acivCenterIv.setVisibility(View.GONE);
        mBinding.mtvChecking.setVisibility(View.GONE);
        int height = ImmersionBar.getStatusBarHeight(mActivity);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.viewTopBg.getLayoutParams();
        layoutParams.height = height + DensityUtil.dipToPx(mContext, 48);
        mBinding.viewTopBg.setLayoutParams(layoutParams);

        mBinding.llcFinish.setVisibility(View.VISIBLE);
        mBinding.connectProgressBar.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.signalProgressBar.setVisibility(View.GONE);

        mBinding.signalDesc.setVisibility(View.VISIBLE);
        mBinding.connectDesc.setVisibility(View.VISIBLE);
        mBinding.networkDesc.setVisibility(View.VISIBLE);
        mBinding.signalDesc.setText("连接正常");
        mBinding.networkDesc.setText("网络正常");
        mBinding.connectDesc.setText("连接正常");

    }

    /**
     * Uses the same collapsed layout as onFinish but marks all three rows abnormal. The exception
     * itself is not shown.
     */
    @Override
    public void onFailed(Exception e) {
        LogUtil.e("cccccc","onFailed-01--------------->");

        mBinding.acivCenterIv.setVisibility(View.GONE);
        mBinding.mtvChecking.setVisibility(View.GONE);
        int height = ImmersionBar.getStatusBarHeight(mActivity);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.viewTopBg.getLayoutParams();
        layoutParams.height = height + DensityUtil.dipToPx(mContext, 48);
        mBinding.viewTopBg.setLayoutParams(layoutParams);

        mBinding.llcFinish.setVisibility(View.VISIBLE);
        mBinding.connectProgressBar.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.signalProgressBar.setVisibility(View.GONE);

        mBinding.signalDesc.setVisibility(View.VISIBLE);
        mBinding.connectDesc.setVisibility(View.VISIBLE);
        mBinding.networkDesc.setVisibility(View.VISIBLE);
        mBinding.signalDesc.setText("连接异常");
        mBinding.networkDesc.setText("网络异常");
        mBinding.connectDesc.setText("连接异常");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelCheck clears the pinger field, so a pending unreachable reply starts no new ping
        // after destruction.
        cancelCheck();
        // The null check covers the case where onInitData never created the receiver.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

}
