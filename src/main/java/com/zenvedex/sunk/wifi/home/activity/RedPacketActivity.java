/*
 * Reward page where watching rewarded ads raises a stored cash total toward a 100 withdrawal line.
 * MMKV holds the counters: "load_ad_num" is compared with 10 and "load_ad_day_num" with 6.
 * initData rereads them, together with AmountUtils, to redraw the page and set isLook, which
 * decides whether a tap starts another ad or opens the next-day dialog. Each rewarded ad records
 * the reward and refreshes through initData in its adShow callback. While fewer than 10 ads are
 * counted, it then opens the red packet dialog. A 2.5 second RxJava interval shakes the bottom
 * button, and a marquee cycles generated notices; onDestroy stops both.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.ad.admanager.RewardCallback;
import com.zenvedex.sunk.wifi.adapter.RedPacketAdapter;
import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.ActivityRedPacketBinding;
import com.zenvedex.sunk.wifi.dialog.DialogUtils;
import com.zenvedex.sunk.wifi.dialog.RedPacketDialog;
import com.zenvedex.sunk.wifi.entity.RewardBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.AmountUtils;
import com.zenvedex.sunk.wifi.utils.CallBack;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.widget.bounceview.AnimBounceView;
import com.zenvedex.sunk.wifi.widget.marquee.SimpleMF;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 红包页面
 */
public class RedPacketActivity extends BaseDiffActivity<ActivityRedPacketBinding, AppViewModel> {

    /**
     * Set to true when a rewarded ad started by showAD reports its reward.
     */
    public boolean isLookAtFinish = false;
    /**
     * onInitView calls initData before testing this flag, so the starting value of true is
     * replaced by the stored count before its first use.
     */
    public boolean isLook = true;
    /**
     * Held in a field so the confirm button's listener can dismiss the same dialog before
     * finishing.
     */
    public Dialog nextDayDialog;
    public RedPacketAdapter mAdapter;
    public RedPacketDialog redPacketDialog;
    public SimpleMF<Spanned> marqueeFactory;

    /**
     * Kept so onDestroy can dispose it; otherwise the interval would keep firing and animating
     * mBinding views after the page is gone.
     */
    public Disposable shakeDisposable;//定时器

    @Override
    public ActivityRedPacketBinding setViewBinding() {
        return ActivityRedPacketBinding.inflate(layoutInflater);
    }

    @Override
    public void initParamConfig() {
        super.initParamConfig();

        statusBarDarkFont = false;
        setContainer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The marquee flipping is stopped together with the shake timer when the page is
        // destroyed.
        mBinding.noticeView.stopFlipping();

        //定时器
        if (shakeDisposable != null) {
            shakeDisposable.dispose();
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        mBinding.ivBack.setOnClickListener(v -> {
            // At 10 counted ads there is no further ad to offer, so the back icon leaves at once
            // instead of showing the retention dialog.
            if (MmkvUtil.getInt("load_ad_num", 0) == 10) {
                finish();
            } else {
                // The retention dialog gets two actions: the first closes the page, and the second
                // starts an ad whose callback redraws the page through initData.
                DialogUtils.getInstance().showRetentionDialog(RedPacketActivity.this, AmountUtils.getAllRewardAmount(),
                        this::finish, () -> {
                            //看广告弹窗
                            showAD(integer -> initData());
                        });
            }
        });

        // A single dialog instance is created here and reused by every ad callback; its load-ad
        // listener is set further down.
        redPacketDialog = DialogUtils.getInstance().createRedPacketDialog(this);
        mAdapter = new RedPacketAdapter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        // Must run before the isLook test below, so that the flag reflects the stored ad count.
        initData();

        mBinding.tvRule.setOnClickListener(v -> startActivity(new Intent(RedPacketActivity.this, RuleActivity.class)));
        //底部按钮
        mBinding.ivBtn.setOnClickListener(v -> {
            // When ads remain, this starts another one; otherwise it explains that the reward
            // arrives the next day.
            if (isLook) {
                //看广告弹窗
                showAD(integer -> initData());
            } else {
                //第二天到账弹窗
                showNextDayDialog();
            }
        });
        //中央图片
        mBinding.centerBg.setOnClickListener(v -> {
            // Same branching as the bottom button, so both tap targets act the same way.
            if (isLook) {
                //看广告弹窗
                showAD(integer -> initData());
            } else {
                //第二天到账弹窗
                showNextDayDialog();
            }
        });
        //去提现
        mBinding.tvWithdrawal.setOnClickListener(v -> DialogUtils.getInstance().showWithdrawalDialog(RedPacketActivity.this,
                AmountUtils.getAllRewardAmount(), () -> showAD(integer -> initData())));

        // An ad requested from inside the red packet dialog takes the same path as every other
        // showAD call, ending in initData.
        redPacketDialog.setOnLoadADListener(() -> {
            showAD(integer -> initData());
        });

        initMarquee();
        initMoveView();

        // On entry, a page with ads left starts firstShowAD at once; when none are left, the
        // next-day dialog opens instead.
        if (isLook) {
            //第一次进入页面看广告
            firstShowAD(integer -> initData());
        } else {
            showNextDayDialog();
        }
    }

    public final void initMarquee() {
        String[] names = {"清茶小妹", "coco宝", "夕颜夕落", "二八年华", "小仙女", "蝉晴", "小baby", "半糖", "欣欣相印", "温柔安静", "小兔兔女", "Aimi", "珊珊可以吖", "姿蕾", "希希", "清风明月夜", "依依", "小艺艺", "甜甜的圈", "小小拉咪", "懵茶茶", "晚风撒野", "暖暖...", "嘉怡", "喜蕊蕊", "无敌小羊", "小米茹", "七彩糖", "滴答作响", "珂珂托海"};
        List<Spanned> strings = new ArrayList<>();
        Spanned spanned;

        Random random = new Random();

        // The bound of 30 equals the number of names, so changing the names array means changing
        // this bound too, or the loop reads past the end or skips names.
        for (int i = 0; i < 30; i++) {
            // random.nextInt(60) yields 0 to 59, so each notice shows a minute count in that
            // range.
            spanned = Html.fromHtml(names[i] + "提现了100元，" + random.nextInt(60) + "分钟前");

            strings.add(spanned);
        }

        marqueeFactory = new SimpleMF<>(this);
        marqueeFactory.setData(strings);

        mBinding.noticeView.setMarqueeFactory(marqueeFactory);
        mBinding.noticeView.startFlipping();
    }

    public final void showNextDayDialog() {
        nextDayDialog = DialogUtil.createDialog(mContext, R.layout.dialog_next_day, 0.8f, 0f, Gravity.CENTER);

        TextView tvConfirm = nextDayDialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextDayDialog.dismiss();

                finish();
            }
        });
    }

    @SuppressLint({"AutoDispose"})
    public final void initMoveView() {
        //定时器
        shakeDisposable = Observable.interval(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        AnimBounceView.addAnimToView(mBinding.ivBtn)
                                .setAnimDuration(600)
                                .setShakeAnimToView();
                    }
                });
    }

    /**
     * Left empty because onInitView already loads the page state through initData.
     */
    @Override
    public void onInitData() {
    }

    public final void initData() {
        // The day reset runs before any stored value is read, so the figures below reflect it.
        AmountUtils.resetDayNum();

        List<RewardBean> rewardListData = AmountUtils.getRewardListData();
        mAdapter.setNewData(rewardListData);

        // For example, a total of 87.5 shows "87.5", the hint shows 100 − 87.5 formatted as
        // "12.50", and the progress is Math.round(87.5) = 88.
        double allRewardAmount = AmountUtils.getAllRewardAmount();
        mBinding.tvAmount.setText(allRewardAmount + "");
        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(100 - allRewardAmount);
        mBinding.tvHint.setText("仅差" + format + "即可提现!");
        mBinding.progress.setProgress(Math.round(allRewardAmount));

        int loadDayNum = MmkvUtil.getInt("load_ad_day_num", 0);
        // A day count of 6 gives the "tomorrow" wording; a count of 4 gives 6 − 4 = 2 days.
        mBinding.tvHintBtm.setText((6 - loadDayNum == 0 ? "明天现金失效" : ((6 - loadDayNum) + "天后现金失效")) + "");

        // Remaining ads are 10 minus the stored count; for example, 3 watched shows "×7".
        int loadNum = 10 - MmkvUtil.getInt("load_ad_num", 0);
        mBinding.tvBubble.setText("×" + loadNum);

        // False only when the stored count is exactly 10.
        isLook = loadNum != 0;
    }

    public final void firstShowAD(CallBack<Integer> callBack) {
        ADCommonManager.getInstance().oneKeyLoadReward(this, false, true, new RewardCallback() {
            public void adLoaded() {
            }

            public void adLoadedFail() {
            }

            public void adShow() {
                // If the activity is already finishing when the ad shows, nothing is recorded or
                // shown.
                if (!isFinishing()) {
                    // The reward is stored before the callback, so initData reads the updated
                    // totals. The ad count is read after both calls, so it reflects any update
                    // they made.
                    AmountUtils.setAllRewardData(mContext);

                    callBack.accpt(1);

                    int loadNum = MmkvUtil.getInt("load_ad_num", 0);
                    if (loadNum < 10) {
                        // The dialog is shown first and then filled with the new total and the
                        // amount for this video.
                        redPacketDialog.show();
                        redPacketDialog.setData(AmountUtils.getAllRewardAmount(), AmountUtils.getVideoAmount());
                    }
                }
            }

            public void adClick() {
            }

            public void adClose() {
            }

            public void adReward() {
            }

            public void adFinish() {
            }
        });
    }

    public final void showAD(CallBack<Integer> callBack) {
        ADCommonManager.getInstance().oneKeyLoadReward(this, new RewardCallback() {
            public void adLoaded() {
            }

            public void adLoadedFail() {
            }

            public void adShow() {
                // Same sequence as firstShowAD, but without the isFinishing check.
                AmountUtils.setAllRewardData(mContext);

                callBack.accpt(1);

                int loadNum = MmkvUtil.getInt("load_ad_num", 0);
                if (loadNum < 10) {
                    redPacketDialog.show();
                    redPacketDialog.setData(AmountUtils.getAllRewardAmount(), AmountUtils.getVideoAmount());
                }
            }

            public void adClick() {
            }

            public void adClose() {
                LogUtil.e("vvvvvv", "adClose------>");
            }

            public void adReward() {
                // This is the only place the flag is set to true.
                isLookAtFinish = true;
            }

            public void adFinish() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both branches, so the default back handling never runs; the page
        // closes only through finish() or the retention dialog's close action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int loadNum = MmkvUtil.getInt("load_ad_num", 0);
            Logs.e("loadAd", "onKeyDown: " + loadNum);

            if (loadNum == 10) {
                finish();
            } else {
                DialogUtils.getInstance().showRetentionDialog(RedPacketActivity.this, AmountUtils.getAllRewardAmount(),
                        this::finish, () -> showAD(integer -> initData()));
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Class<AppViewModel> viewModelClass() {
        return AppViewModel.class;
    }
}
