package com.zenvedex.sunk.wifi.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cshy.wfyswgwn.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivityPingCheckBinding;
import com.zenvedex.sunk.wifi.entity.PingCheckBean;
import com.zenvedex.sunk.wifi.entity.SavePingBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.adapter.PingCheckAdapter;
import com.zenvedex.sunk.wifi.home.vm.PingCheckVM;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PingCheckActivity extends BaseDiffActivity<ActivityPingCheckBinding, PingCheckVM> {
    /**
     * Holds one PingCheckBean per reply; it is cleared when the button starts a new run.
     */
    public PingCheckAdapter mAdapter;
    /**
     * Handle of the latest run, cancelled by the button, the edit icon and onDestroy.
     */
    public Ping pinger;
    /**
     * True while the address input is shown in place of the results; the edit icon flips it.
     */
    public boolean isEdit;
    /**
     * Both counters count the current run on the main thread; setZero resets them when a new run
     * starts, and onFinished when the run ends.
     */
    public int sendPing = 0;
    public int receivePing = 0;
    /**
     * Numbers the runs, so the callbacks of a stopped run that arrive late leave the current one
     * alone.
     */
    public int pingRun = 0;
    /**
     * Target of the latest run started from the button, also shown in the address label by
     * setData.
     */
    public String url = "https://www.baidu.com";

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
        statusBarDarkFont = false;
    }

    @Override
    public ActivityPingCheckBinding setViewBinding() {
        return ActivityPingCheckBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        mBinding.includedTitle.actvCenterTitle.setText("Ping测试");
        mAdapter = new PingCheckAdapter(this);
        // Laid out horizontally so the latency entries run left to right, with setData scrolling
        // to the newest.
        mBinding.rvPing.setLayoutManager(new LinearLayoutManager(PingCheckActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvPing.setAdapter(mAdapter);
        mBinding.includedTitle.acivHistoryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PingHistoryActivity.class);
                startActivity(intent);
            }
        });
        mBinding.includedTitle.acivModifyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling here stops further pings while the user edits the address.
                if (pinger != null) {
                    pinger.cancel();
                }
                mBinding.btnPingCheck.setText("ping测试");
                if (isEdit) {
                    mBinding.llcPingLayout.setVisibility(View.VISIBLE);
                    mBinding.inputUrlLayout.setVisibility(View.GONE);
                } else {
                    mBinding.llcPingLayout.setVisibility(View.GONE);
                    mBinding.inputUrlLayout.setVisibility(View.VISIBLE);
                }
                isEdit = !isEdit;
            }
        });
        mBinding.includedTitle.acivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnPingCheck.setOnClickListener(view -> {
            // A tap is ignored when ClickDelay.isClickAllowed returns false.
            if (!ClickDelay.isClickAllowed(view.getId())) return;
            mBinding.llcPingLayout.setVisibility(View.VISIBLE);
            mBinding.inputUrlLayout.setVisibility(View.GONE);
            // The button text carries the state: "停止" means a run is in progress, so this tap
            // cancels instead of starting.
            if (mBinding.btnPingCheck.getText().equals("停止")) {
                if (pinger != null) {
                    pinger.cancel();
                }
                mBinding.btnPingCheck.setText("ping测试");
            } else {
                // An empty box falls back to the default host, so clearing the box returns to it.
                if (!TextUtils.isEmpty(mBinding.edUrl.getText().toString())) {
                    url = mBinding.edUrl.getText().toString();
                } else {
                    url = "https://www.baidu.com";
                }
                // The list and counters are cleared before the new run, so its figures do not mix
                // with the previous run's.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                setZero();
                startPinger(url);
            }
        });
        // The first run starts on view creation with the default address, without a tap.
        startPinger(url);
    }

    public final void startPinger(String ceshi_url) {
        mBinding.btnPingCheck.setText("停止");
        int runId = ++pingRun;
        String url_ip = ceshi_url;
        if (ceshi_url.startsWith("https://")) {
            url_ip = ceshi_url.replace("https://", "");
            Logs.e("-main-", "url_ip===>" + ceshi_url);
        } else if (ceshi_url.startsWith("http://")) {
            url_ip = ceshi_url.replace("http://", "");
        }
        // Uses a 3000 ms timeout, 1000 ms between pings, TTL 50 and 10000 pings, so an uncancelled
        // run lasts at least about 10000 s. Every callback moves to the UI thread before touching
        // views or counters.
        pinger = Ping.onAddress(url_ip).setTimeOutMillis(3000).setDelayMillis(1000).setTimeToLive(50).setTimes(10000).doPing(new Ping.PingListener() {
            @Override
            public void onResult(PingResult pingResult) {
                Logs.e("-main-", "PingResult pingResult==>" + pingResult.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (runId != pingRun) {
                            return;
                        }
                        // Incremented on the UI thread before the loss rate divides by it, so
                        // sendPing is at least 1 there.
                        sendPing++;
                        mBinding.tvNetSend.setText(sendPing + "");
                        PingCheckBean bean = null;
                        if (pingResult.isReachable()) {

                            receivePing++;
                            mBinding.tvNetRecive.setText(receivePing + "");
                            // Latency is capped at 80 for the chart. Example: 35.6 ms becomes the
                            // entry (35, "35"), dashboard percent 35 and text "35.0"; 120 ms
                            // becomes (80, "80").
                            if (pingResult.getTimeTaken() <= 80) {
                                bean = new PingCheckBean((int) pingResult.getTimeTaken(), (int) pingResult.getTimeTaken() + "");
                            } else {
                                bean = new PingCheckBean(80, "80");
                            }

                            float delaytime = Float.parseFloat(bean.getDelay());
                            mBinding.dashboardView.setPercent(delaytime > 80 ? 80 : Math.round(delaytime));
                            mBinding.dashboardView.setText(delaytime + "");
                            setData(bean);
                        } else {
                            // An unreachable ping is charted like a slow one, at the cap of 80.
                            bean = new PingCheckBean(80, 80 + "");
                            mBinding.dashboardView.setPercent(80);
                            mBinding.dashboardView.setText("80");
                            setData(bean);
                        }
                        // Example: 4 sent and 3 received gives 1 / 4 = 0.25, shown as "25.00%".
                        float lossRate = ((float) (sendPing - receivePing)) / sendPing;
                        Logs.e("parseRTT---", ((float) (sendPing - receivePing) + "---" + lossRate));
                        mBinding.tvNetLoss.setText(String.format("%.2f", lossRate * 100) + "%");
                    }
                });
            }

            @Override
            public void onFinished(PingStats pingStats) {
                Logs.e("-main-", "PingStats pingStats==>" + pingStats.toString());
                runOnUiThread(() -> {
                    // Saved from the run's own address and stats, even when a new run has started.
                    saveData(ceshi_url, pingStats);
                    if (runId != pingRun) {
                        return;
                    }
                    // Counters and dashboard reset only for the current run; a late finish from an
                    // older run only saves.
                    receivePing = 0;
                    sendPing = 0;
                    mBinding.dashboardView.setPercent(0);
                    mBinding.dashboardView.setText("0");

                });
            }

            @Override
            public void onError(Exception e) {
                Logs.e("-main-", "Exception e==>" + e.getMessage());
                e.printStackTrace();
                runOnUiThread(() -> {
                    // Only the current run's error resets the button and shows the toast.
                    if (runId == pingRun) {
                        mBinding.btnPingCheck.setText("ping测试");
                        Toast.makeText(mContext, "无法ping通该地址", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Called before startPinger, so the new run's first result counts from 1 and the labels start
     * at zero.
     */
    public final void setZero() {
        sendPing = 0;
        receivePing = 0;
        mBinding.tvNetLoss.setText(0 + "%");
        mBinding.tvNetRecive.setText(0 + "");
        mBinding.tvNetSend.setText(0 + "");

    }


    /**
     * Appends the entry, refreshes the whole list and scrolls to the last index. The address label
     * shows the url field, which the button updates before each new run.
     */
    public final void setData(PingCheckBean bean) {
        if (mAdapter != null) {
            mAdapter.addData(bean);
            mAdapter.notifyDataSetChanged();
            mBinding.rvPing.smoothScrollToPosition(mAdapter.getData().size() - 1);
            mBinding.tvUrl.setText("测试地址 " + url);


        }

    }

    /**
     * Times are formatted to the minute in the device's default zone. Average, max and min are cut
     * to whole milliseconds, and received is pings minus lost. Math.max(1, …) makes a run with
     * zero pings give "0.00%". Example: 20 pings with 2 lost store received "18" and loss
     * "10.00%".
     */
    public void saveData(String url, PingStats pingStats) {
        long currentTimeMillis = System.currentTimeMillis();
        String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(currentTimeMillis));
        SavePingBean pingCheckBean = new SavePingBean();
        pingCheckBean.setUrl(url);
        pingCheckBean.setTime(dateTime);
        pingCheckBean.setAvg((int) pingStats.getAverageTimeTaken());
        pingCheckBean.setMax((int) pingStats.getMaxTimeTaken());
        pingCheckBean.setMin((int) pingStats.getMinTimeTaken());
        pingCheckBean.setSendPing("" + pingStats.getNoPings());
        pingCheckBean.setReceivePing("" + (pingStats.getNoPings() - pingStats.getPacketsLost()));
        pingCheckBean.setLoss(String.format("%.2f", pingStats.getPacketsLost() * 100f / Math.max(1, pingStats.getNoPings())) + "%");
        String ping_check_data = MmkvUtil.getString("ping_check_data", null);
        // An absent or empty stored string starts a new list; otherwise the new entry goes first,
        // so the list runs newest first.
        if (TextUtils.isEmpty(ping_check_data)) {
            List<SavePingBean> list = new ArrayList<>();
            list.add(pingCheckBean);
            MmkvUtil.setString("ping_check_data", new Gson().toJson(list));
        } else {
            Type pingListType = new TypeToken<List<SavePingBean>>() {
            }.getType();
            List<SavePingBean> tempPings = new Gson().fromJson(ping_check_data, pingListType);
            tempPings.add(0, pingCheckBean);
            MmkvUtil.setString("ping_check_data", new Gson().toJson(tempPings));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pinger != null) {
            pinger.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onInitData() {
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);

    }

    @Override
    public Class<PingCheckVM> viewModelClass() {
        return PingCheckVM.class;
    }


    @Override
    public void setWindowBackGround() {
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.color_f3f8fe));
    }
}
