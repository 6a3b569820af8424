/*
 * Lists the apps in one speed-test category, chosen by the integer "type" intent extra, and
 * measures ping latency to an app's link when its row is tapped. A tap cancels any running ping,
 * strips the http/https scheme and starts a single ping whose result is written into that row's
 * speed text on the UI thread. The pinger field holds the latest ping, so a new tap, the retry
 * path and onDestroy all act on the same one. Unreachable results retry, and errors mark the row
 * as timed out.
 */
package com.zenvedex.sunk.wifi.tools.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.adapter.TestSpeedAdapter;
import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.ActivityTestSpeedBinding;
import com.zenvedex.sunk.wifi.dialog.DialogUtils;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.utils.TestSpeedUtils;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

/**
 * @Description: 测速
 */

public class TestSpeedActivity extends BaseDiffActivity<ActivityTestSpeedBinding, AppViewModel> {

    /**
     * Category index set in initTitle, -1 when the extra is missing; it must be set before
     * getAppListForType is called.
     */
    public int type;
    public TestSpeedAdapter mAdapter;
    /**
     * The most recently started ping; the retry path compares against it by reference to detect
     * that a newer tap has replaced it.
     */
    public Ping pinger;

    @Override
    public ActivityTestSpeedBinding setViewBinding() {
        return ActivityTestSpeedBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onClickRight(View view) {
        super.onClickRight(view);
        DialogUtils.getInstance().showTestSpeedHelpDialog(this);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Must run first because it sets type, which the list query below reads.
        initTitle();
        setRightImage(R.drawable.ic_help);
        mAdapter = new TestSpeedAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(TestSpeedUtils.getInstance().getAppListForType(type));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Cancelling first keeps one measurement running, and reassigning pinger in
            // getNetWorkDelay ends the old ping's retry loop through the identity check.
            if (pinger != null) {
                pinger.cancel();
            }
            getNetWorkDelay(mAdapter.getData().get(position).getLink(), position);
        });
    }

    public final void initTitle() {
        // Values 0 to 4 map to the five category titles; any other value, including the -1
        // default, leaves the title unset.
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            setCenterMainTitle("直播测速");
        } else if (type == 1) {
            setCenterMainTitle("购物测速");
        } else if (type == 2) {
            setCenterMainTitle("视频测速");
        } else if (type == 3) {
            setCenterMainTitle("游戏测速");
        } else if (type == 4) {
            setCenterMainTitle("资讯测速");
        }
    }

    @Override
    public void onInitData() {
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

    public final void getNetWorkDelay(String url, final int position) {
        String url_ip = url;
        if (url.startsWith("https://")) {
            url_ip = url.replace("https://", "");
            Logs.e("-main-", "url_ip===>" + url);
        } else if (url.startsWith("http://")) {
            url_ip = url.replace("http://", "");
        }
        // One ping per call, with a 3000 ms timeout and TTL 50; repeated attempts come from the
        // retry in onResult, not from setTimes.
        final Ping ping = Ping.onAddress(url_ip)
                .setTimeOutMillis(3000)
                .setDelayMillis(1000)
                .setTimeToLive(50)
                .setTimes(1);
        // Stored before doPing so the retry check in onResult sees this ping as the current one.
        pinger = ping;
        ping.doPing(new Ping.PingListener() {
                    @Override
                    public void onResult(final PingResult pingResult) {
                        Logs.e("-main-", "PingResult pingResult==>" + pingResult.toString());
                        if (pingResult.isReachable()) {
                            // doPing reports on a background thread, so adapter changes are posted
                            // to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAdapter != null) {
                                        // getTimeTaken is a float in milliseconds and the cast
                                        // truncates it, so 23.8 shows as 23ms; position is the
                                        // index captured when the row was tapped.
                                        mAdapter.getData().get(position).setSpeed((int) pingResult.getTimeTaken() + "ms");
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            // 不可达时持续重试，直到页面关闭或另一行的点击取代了这次测速
                            if (!isFinishing() && pinger == ping)
                                getNetWorkDelay(url, position);
                        }
                    }

                    @Override
                    public void onFinished(PingStats pingStats) {
                        Logs.e("-main-", "PingStats pingStats==>" + pingStats.toString());
                        runOnUiThread(() -> {
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        Logs.e("-main-", "Exception e==>" + e.getMessage());
                        e.printStackTrace();
                        // 测速出错（如域名无法解析）时该行显示超时
                        runOnUiThread(() -> {
                            if (mAdapter != null) {
                                mAdapter.getData().get(position).setSpeed("超时");
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the current ping; a late unreachable result also fails the isFinishing check, so
        // no new ping starts.
        if (pinger != null) {
            pinger.cancel();
        }
    }
}
