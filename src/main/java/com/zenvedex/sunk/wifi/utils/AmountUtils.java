package com.zenvedex.sunk.wifi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvedex.sunk.wifi.entity.RewardBean;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Red-packet bookkeeping. Each watched video adds one RewardBean to the history kept as JSON in
 * MMKV; the balance is the sum of the history. The first packet is 66 元, and every later one is a
 * fifteenth of what is still missing to the 100 元 withdrawal threshold (at least 0.01 元), so the
 * balance approaches 100 without reaching it: 66, 68.26, 70.37, 72.34 ... and 99.99 only after
 * about 100 videos, beyond the 10 a day over the activity's days.
 */
public class AmountUtils {

    public static final String KEY_LOAD_AD_NUM = "load_ad_num";
    public static final String KEY_LOAD_AD_DAY_NUM = "load_ad_day_num";
    /**
     * The calendar day (yyyy-MM-dd) load_ad_num counts for.
     */
    public static final String KEY_LOAD_AD_DATE = "load_ad_date";
    /**
     * When the first day began to count (millis).
     */
    public static final String KEY_LOAD_AD_START_TIME = "load_ad_start_time";
    public static final String KEY_REWARD_LIST = "reward_list_data";

    public static final int MAX_DAY_VIDEO_NUM = 10;
    /**
     * Amounts are kept in cents so that the sums stay exact.
     */
    public static final long WITHDRAWAL_CENTS = 100_00;
    public static final long FIRST_CENTS = 66_00;
    public static final long GAP_DIVISOR = 15;

    /**
     * Adds the reward of one watched video and counts it for today. Nothing is added once today's
     * 10 videos are counted.
     */
    public static synchronized void setAllRewardData(Context context) {
        resetDayNum();
        int loadNum = MmkvUtil.getInt(KEY_LOAD_AD_NUM, 0);
        if (loadNum >= MAX_DAY_VIDEO_NUM) {
            return;
        }
        List<RewardBean> list = getRewardListData();
        long cents = nextRewardCents(list);
        if (cents <= 0) {
            return;
        }
        RewardBean bean = new RewardBean();
        bean.title = list.isEmpty() ? "新人红包" : "看视频红包";
        bean.time = System.currentTimeMillis();
        bean.amount = cents / 100.0;
        list.add(0, bean);
        MmkvUtil.setString(KEY_REWARD_LIST, new Gson().toJson(list));
        MmkvUtil.setInt(KEY_LOAD_AD_NUM, loadNum + 1);
    }

    /**
     * Cents of the next packet for the given history (newest first).
     */
    public static long nextRewardCents(List<RewardBean> list) {
        if (list.isEmpty()) {
            return FIRST_CENTS;
        }
        long gap = WITHDRAWAL_CENTS - totalCents(list);
        // One cent always stays missing.
        return Math.min(Math.max(1, gap / GAP_DIVISOR), gap - 1);
    }

    public static long totalCents(List<RewardBean> list) {
        long cents = 0;
        for (RewardBean bean : list) {
            cents += Math.round(bean.amount * 100);
        }
        return cents;
    }

    /**
     * The balance in 元, e.g. 68.26.
     */
    public static double getAllRewardAmount() {
        return totalCents(getRewardListData()) / 100.0;
    }

    /**
     * The amount of the last watched video, 0 before the first.
     */
    public static double getVideoAmount() {
        List<RewardBean> list = getRewardListData();
        return list.isEmpty() ? 0 : list.get(0).amount;
    }

    public static String getYmdhms(long time) {
        return DateUtil.date2Str(new Date(time), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * On the first call of a new calendar day, today's video count starts again at 0 and
     * load_ad_day_num becomes the number of calendar days since the first call, days without a
     * visit included (the page counts the days until the cash expires down from it).
     */
    public static synchronized void resetDayNum() {
        Date now = new Date();
        String today = DateUtil.date2Str(now, "yyyy-MM-dd");
        String lastDay = MmkvUtil.getString(KEY_LOAD_AD_DATE, "");
        if (today.equals(lastDay)) {
            return;
        }
        long startTime = MmkvUtil.getLong(KEY_LOAD_AD_START_TIME, 0L);
        if (startTime == 0L) {
            MmkvUtil.setLong(KEY_LOAD_AD_START_TIME, now.getTime());
        } else {
            MmkvUtil.setInt(KEY_LOAD_AD_NUM, 0);
            MmkvUtil.setInt(KEY_LOAD_AD_DAY_NUM, (int) DateUtil.getSubDay(new Date(startTime), now));
        }
        MmkvUtil.setString(KEY_LOAD_AD_DATE, today);
    }

    /**
     * The reward history, newest first; a new list on every call, empty when nothing is stored.
     */
    public static List<RewardBean> getRewardListData() {
        String json = MmkvUtil.getString(KEY_REWARD_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<RewardBean> list = new Gson().fromJson(json, new TypeToken<List<RewardBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
