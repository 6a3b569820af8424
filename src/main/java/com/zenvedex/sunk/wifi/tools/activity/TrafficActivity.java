/*
 * Shows traffic monitoring: today's mobile and WiFi totals, a pager with daily and monthly charts,
 * a ranking pager with two fragments, and live download and upload speeds. All data comes from the
 * TrafficUtils singleton. Totals and charts are read once in onInitView, while getSpeed starts an
 * RxJava interval that polls the speed every 3 seconds and updates the views on the main thread.
 * The subscription is kept in disposable and disposed in onDestroy, which ends the polling with
 * the page.
 */
package com.zenvedex.sunk.wifi.tools.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.Formatter;

import androidx.fragment.app.Fragment;

import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.adapter.TrafficRankPagerAdapter;
import com.zenvedex.sunk.wifi.adapter.TrafficStatisticsAdapter;
import com.zenvedex.sunk.wifi.app.AppViewModel;
import com.zenvedex.sunk.wifi.databinding.ActivityTrafficBinding;
import com.zenvedex.sunk.wifi.entity.SpeedBean;
import com.zenvedex.sunk.wifi.entity.TrafficBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.tools.TrafficUtils;
import com.zenvedex.sunk.wifi.tools.fragment.TrafficRankFragment;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.widget.TrafficStatisticsView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 流量监控
 */

public class TrafficActivity extends BaseDiffActivity<ActivityTrafficBinding, AppViewModel> {

    /**
     * Holds the day chart then the month chart, matching titles by index.
     */
    public List<TrafficStatisticsView> viewList;

    public TrafficStatisticsAdapter trafficStatisticsAdapter;

    /**
     * Tab labels for the chart pager; their order must match viewList.
     */
    public List<String> titles;

    /**
     * Tab labels for the ranking pager, matched by position to rankFragments.
     */
    public List<String> rankTitles;

    public List<Fragment> rankFragments;

    public TrafficRankPagerAdapter rankPagerAdapter;

    @Override
    public ActivityTrafficBinding setViewBinding() {
        return ActivityTrafficBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setCenterMainTitle("流量监控");
        viewList = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("每天");
        titles.add("每月");
        rankTitles = new ArrayList<>();
        rankTitles.add("流量");
        rankTitles.add("WiFi");
        //创建Fragment
        rankFragments = new ArrayList<>();
        // The fragment arguments 0 and 1 pair with the tab labels at the same index.
        rankFragments.add(TrafficRankFragment.newInstance(0));
        rankFragments.add(TrafficRankFragment.newInstance(1));
        rankPagerAdapter = new TrafficRankPagerAdapter(getSupportFragmentManager(), rankFragments, rankTitles);
        mBinding.rankViewPager.setAdapter(rankPagerAdapter);
        // With only two pages, an offscreen limit of 2 keeps both created, so switching tabs does
        // not rebuild them.
        mBinding.rankViewPager.setOffscreenPageLimit(2);
        mBinding.rankPaperTab.setViewPager(mBinding.rankViewPager);
        long mobileDataToDay = TrafficUtils.getInstance().getMobileDataToDay(this);
        long wiFiDataToDay = TrafficUtils.getInstance().getWiFiDataToDay(this);
        mBinding.tvMobile.setText(Formatter.formatFileSize(this, mobileDataToDay));
        mBinding.tvWifi.setText(Formatter.formatFileSize(this, wiFiDataToDay));
        // The total is the sum of both daily figures, e.g. 150 MB mobile plus 350 MB WiFi shows
        // about 500 MB.
        mBinding.tvTotal.setText(Formatter.formatFileSize(this, mobileDataToDay + wiFiDataToDay));
        TrafficBean toDayHourDate = TrafficUtils.getInstance().getToDayHourDate(this);
        TrafficBean monthDayDate = TrafficUtils.getInstance().getMonthDayDate(this);
        TrafficStatisticsView dayView = new TrafficStatisticsView(this, toDayHourDate);
        TrafficStatisticsView monthView = new TrafficStatisticsView(this, monthDayDate);
        viewList.add(dayView);
        viewList.add(monthView);
        trafficStatisticsAdapter = new TrafficStatisticsAdapter(this, titles, viewList);
        mBinding.viewPager.setAdapter(trafficStatisticsAdapter);
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.paperTab.setViewPager(mBinding.viewPager);
        // Polling starts last, once every view it writes exists.
        getSpeed();
    }

    public Disposable disposable;

    @SuppressLint("AutoDispose")
    public final void getSpeed() {
        // interval(0, 3, SECONDS) emits at once and then every 3 s; observeOn delivers each tick
        // on the main thread, so accept can set the text views directly.
        disposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        Logs.e("getSpeed", System.currentTimeMillis() + ":轮询");
                        //获取网速
                        SpeedBean speedBean = TrafficUtils.getInstance().getNetworkSpeed();
                        mBinding.tvDownLoadSpeed.setText(Formatter.formatFileSize(TrafficActivity.this, speedBean.getRxBytes()) + "/s");
                        mBinding.tvUploadSpeed.setText(Formatter.formatFileSize(TrafficActivity.this, speedBean.getTxBytes()) + "/s");
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before getSpeed ran, and clearing the field drops the
        // finished subscription.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onInitData() {
        // Only an interstitial is requested here; this layout gets no native ad.
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public Class<AppViewModel> viewModelClass() {
        return AppViewModel.class;
    }
}
