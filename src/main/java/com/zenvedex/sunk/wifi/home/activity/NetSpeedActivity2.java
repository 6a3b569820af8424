/*
 * Runs a network speed test from one button and shows delay, download and upload speed, a dial
 * percentage and a quality rating. Taps go through gotoSpeedTest and wifiSpeedTest, which branch
 * on two flags, isTesting and testEnding, that together form three phases: idle, testing and
 * ended. Starting a test builds a SpeedManager whose listeners push results back onto the UI
 * thread. The finishing callback hands a formatted bandwidth to setNetEndText, which sets
 * testEnding and starts the progress animation. Once ended, the next tap posts an EventBus message
 * and closes the screen, and onDestroy stops any manager still held.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cshy.wfyswgwn.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.app.BaseEventMessage;
import com.zenvedex.sunk.wifi.databinding.ActivityNetSpeedBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.vm.NetSpeedVM;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.NetWorkUtils;
import com.zenvedex.sunk.wifi.utils.speedtest.SpeedManager;
import com.zenvedex.sunk.wifi.utils.speedtest.listener.SpeedListener;
import com.zenvedex.sunk.wifi.utils.speedtest.utils.ConverUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述: 网络测速
 */
public class NetSpeedActivity2 extends BaseDiffActivity<ActivityNetSpeedBinding, NetSpeedVM> {
    /**
     * Built anew for each test start; it is null until the first start and again after onDestroy.
     */
    public SpeedManager speedManager;
    /**
     * True from the moment a test is requested until the user stops it or setNetEndText reports
     * the result; the click handler and wifiSpeedTest both branch on it.
     */
    public boolean isTesting = false;
    /**
     * Set only by setNetEndText and never cleared, so after a finished test every later tap leaves
     * the screen instead of testing again.
     */
    public boolean testEnding = false;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
    }

    @Override
    public ActivityNetSpeedBinding setViewBinding() {
        return ActivityNetSpeedBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onInitView(Bundle savedInstanceState) {
        // The network name is optional; with no extra, getStringExtra returns null and the label
        // is set to that.
        if (getIntent() != null) {
            String netName = getIntent().getStringExtra("net_name");
            mBinding.tvNetName.setText(netName);
        }
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        mBinding.includedTitle.actvCenterTitle.setText("网络测速");
        mBinding.includedTitle.acivBack.setOnClickListener(v -> finish());

        // Passing false selects the waiting labels rather than the stopped ones.
        resetButton(false);

        /*开始测速*/
        mBinding.tvTesting.setOnClickListener(v -> {
            // A tap while a test is running goes straight to wifiSpeedTest, which stops it.
            if (!isTesting)
                gotoSpeedTest();
            else
                wifiSpeedTest();
        });
    }

    /**
     * 测速
     */
    public final void gotoSpeedTest() {
        // Wi-Fi is checked first so a Wi-Fi connection starts at once; only other connections get
        // the data-usage confirmation, and no connection at all just shows a toast.
        if (NetWorkUtils.isWifiConnected(this)) {
            wifiSpeedTest();
        } else if (NetWorkUtils.isNetConnected(this)) {
            Dialog dialog = DialogUtil.createDialog(mContext, R.layout.dialog_delete_ping_history_data, 0.8f, 0, Gravity.CENTER);
            Button tv_cancel = dialog.findViewById(R.id.tv_cancel);
            Button tv_ok = dialog.findViewById(R.id.tv_ok);
            TextView tv_content = dialog.findViewById(R.id.tv_content);
            tv_content.setText("移动网络下测速需要耗费流量，确定继续测速？");
            tv_content.setGravity(Gravity.CENTER);
            tv_cancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
            // Confirming dismisses the dialog first and then calls wifiSpeedTest, which takes its
            // start branch because no test is running here.
            tv_ok.setOnClickListener(v -> {
                dialog.dismiss();
                wifiSpeedTest();
            });
        } else {
            Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * testEnding is checked before isTesting, so a finished test leads out of the screen even if
     * isTesting were still true.
     */
    public final void wifiSpeedTest() {
        if (testEnding) {
            // This screen only posts the event string before finishing; whichever subscriber
            // listens for it handles the switch.
            EventBus.getDefault().post(new BaseEventMessage("home_page_switch"));
            finish();
        } else if (isTesting) {
            isTesting = false;
            // The null check covers a stop requested before a manager was ever built. A stop
            // within the one-second wait also drops the delayed start.
            if (speedManager != null) speedManager.finishSpeed();
            mHandler.removeCallbacksAndMessages(null);
            // Passing true shows the stopped labels and resets the dial to zero.
            resetButton(true);
        } else {
            mBinding.tvTesting.setText("停止测速");
            // Each start replaces the field with a new manager; the previous one is no longer
            // referenced from here.
            speedManager = new SpeedManager.Builder()
                    /*延时信息回调*/
                    .setNetDelayListener(netDelayInfo -> mBinding.tvNetDelayText.setText(netDelayInfo))
                    /*速度监听*/
                    .setSpeedListener(new SpeedListener() {
                        @Override
                        public void start() {
                            // Listener callbacks can arrive off the main thread, so these view
                            // updates are wrapped in runOnUiThread.
                            runOnUiThread(() -> {
                                mBinding.tvCheckNetText.setText("正在测速中...");
                                mBinding.tvNetSpeedText.setText("正在测速中...");
                                mBinding.tvNetQaulityText.setText("正在测速中...");
                            });
                        }

                        @Override
                        public void speeding(long downLoadSpeed, long upLoadSpeed) {
                            runOnUiThread(() -> {
                                // fomartSpeed returns a two-element array, value then unit, which
                                // is joined without a separator for display.
                                String[] strings = ConverUtil.fomartSpeed(upLoadSpeed);
                                String[] downStrings = ConverUtil.fomartSpeed(downLoadSpeed);
                                mBinding.tvNetDownloadSpeedText.setText(String.format("%s%s", downStrings[0], downStrings[1]));
                                mBinding.tvNetUploadText.setText(String.format("%s%s", strings[0], strings[1]));
                                mBinding.dashboardView.setPercent(ConverUtil.getSpeedPercent(downLoadSpeed));
                            });
                        }

                        @Override
                        public void finishSpeed(long downLoadSpeed, long upLoadSpeed) {
                            runOnUiThread(() -> {
                                String[] strings = ConverUtil.fomartSpeed(upLoadSpeed);
                                String[] downStrings = ConverUtil.fomartSpeed(downLoadSpeed);
                                mBinding.tvNetDownloadSpeedText.setText(String.format("%s%s", downStrings[0], downStrings[1]));
                                mBinding.tvNetUploadText.setText(String.format("%s%s", strings[0], strings[1]));
                                mBinding.dashboardView.setPercent(ConverUtil.getSpeedPercent(downLoadSpeed));
                                // The download speed is scaled by ten before formatting, and the
                                // resulting value and unit pair drives both the summary text and
                                // the quality tier.
                                String[] speedNet = ConverUtil.formatBandwidth(downLoadSpeed * 10);
                                setNetEndText(speedNet);
                            });
                        }
                    })
                    /*设置ping的地址*/
                    .setPingHost("baidu.com")
                    /*设置下载的地址*/
                    .setSpeedUrl("http://dldir1.qq.com/qqfile/QQIntl/QQi_wireless/Android/qqi_4.6.13.6034_office.apk")
                    /*构建出speedmanager对象*/
                    .build();
            // isTesting is set before the delayed start, so a tap during the one-second wait
            // already stops the test.
            isTesting = true;
            mBinding.tvCheckNetText.setText("正在测试网络延时...");
            // The actual start waits one second while the delay label is shown; the lambda reads
            // the field when it runs.
            postDelayed(() -> speedManager.startSpeed(), 1000);
        }
    }

    /**
     * 重置
     */
    public final void resetButton(boolean isLoading) {
        // Shared by the initial setup (false) and a user stop (true); in both cases the button
        // returns to its start label.
        mBinding.tvTesting.setText("开始测速");
        mBinding.dashboardView.setPercent(0);
        mBinding.tvCheckNetText.setText(isLoading ? "停止测速" : "等待测速");
        mBinding.tvNetSpeedText.setText(isLoading ? "停止测速" : "等待测速");
        mBinding.tvNetQaulityText.setText(!isLoading ? "等待测速" : "停止测速");
    }

    /**
     * 测网完成显示
     */
    @SuppressLint("SetTextI18n")
    public final void setNetEndText(String[] speedNet) {
        // speedNet[0] holds the number and speedNet[1] the unit.
        mBinding.tvNetSpeedText.setText("用户相当于" + speedNet[0] + speedNet[1] + "带宽");
        mBinding.tvTesting.setText("发现精彩生活");
        mBinding.tvCheckNetText.setText("测速完成");
        // Setting testEnding and clearing isTesting here turns the next tap into the leave-screen
        // branch.
        testEnding = true;
        isTesting = false;
        // Tiers use only the numeric part and ignore the unit. For example, "15" falls in 10 < 15
        // <= 20, giving the game message and a bar of 60. Values 0 to 5 give 20, 6 to 10 give 40,
        // and 21 to 49 give 90. Values of 50 or more, and negatives, fall to the last branch.
        int speed = Integer.parseInt(speedNet[0]);
        if (0 <= speed && speed <= 5) {
            mBinding.tvNetQaulityText.setText("当前网络适合聊天");
            setProgressAnimation(20);
        } else if (5 < speed && speed <= 10) {
            mBinding.tvNetQaulityText.setText("当前网络适合上网");
            setProgressAnimation(40);
        } else if (10 < speed && speed <= 20) {
            mBinding.tvNetQaulityText.setText("当前网络适合玩游戏");
            setProgressAnimation(60);
        } else if (20 < speed && speed < 50) {
            mBinding.tvNetQaulityText.setText("当前网络适合看视频");
            setProgressAnimation(90);
        } else {
            mBinding.tvNetQaulityText.setText("当前网络适合看视频");
            setProgressAnimation(100);
        }
    }

    /**
     * 设置网络质量进度条
     */
    public final void setProgressAnimation(int progress) {
        // Animates from 0 to the target over 1500 ms, and each frame's boxed Integer is written
        // straight into the progress bar.
        ValueAnimator animator = ValueAnimator.ofInt(0, progress).setDuration(1500);
        animator.addUpdateListener(animation -> {
            mBinding.progress.setProgress((Integer) animation.getAnimatedValue());
        });
        animator.start();
    }

    /**
     * Ad loading is triggered during data initialisation; the speed test itself starts only from a
     * tap.
     */
    @Override
    public void onInitData() {
        /*一键加载插屏广告*/
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // finishSpeed is called on any manager still held and the field is cleared; the null check
        // covers a screen closed before any test started.
        if (speedManager != null) {
            speedManager.finishSpeed();
            speedManager = null;
        }
    }

    @Override
    public Class<NetSpeedVM> viewModelClass() {
        // Returned to the base activity as the view model type for this screen.
        return NetSpeedVM.class;
    }

    @Override
    public void setWindowBackGround() {
        super.setWindowBackGround();
    }
}
