/*
 * Reads per-network and per-app data usage from NetworkStatsManager, and live throughput from
 * TrafficStats, for the traffic screens. Time windows come from getTodayStartTime and
 * getMonthStartTime, both in the device's local time zone. Today's totals, 24 hourly buckets and
 * one bucket per day of the month are each summed as sent plus received bytes. getAppTrafficList
 * ranks non-system apps by today's usage on one network and scales each to a percentage of the top
 * app. getNetworkSpeed keeps a baseline in the singleton's fields, so it measures the interval
 * since the previous call.
 */
package com.zenvedex.sunk.wifi.tools;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.RemoteException;

import com.zenvedex.sunk.wifi.entity.SpeedBean;
import com.zenvedex.sunk.wifi.entity.TrafficBean;
import com.zenvedex.sunk.wifi.entity.TrafficHourBean;
import com.zenvedex.sunk.wifi.entity.TrafficRankBean;
import com.zenvedex.sunk.wifi.utils.Logs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrafficUtils {

    /**
     * Created lazily by getInstance; callers share one instance, so the speed baseline fields
     * persist between calls.
     */
    public static TrafficUtils mInstance;

    public long lastUpdateTime = 0;  //上一次更新时的毫秒时间戳
    public long lastRxBytes = 0;  //上一次更新时的下载字节数
    public long lastTxBytes = 0;  //上一次更新时的上传字节数

    /**
     * The outer check avoids locking once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static TrafficUtils getInstance() {
        if (mInstance == null) {
            synchronized (TrafficUtils.class) {
                if (mInstance == null) {
                    mInstance = new TrafficUtils();
                }
            }
        }
        return mInstance;
    }

    //获取当日移动数据用量
    public long getMobileDataToDay(Context context) {
        long startTime = getTodayStartTime();
        // 获取 NetworkStatsManager 对象
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);

        long mobileData = 0;
        // A RemoteException is swallowed here, so the method then returns 0 bytes rather than
        // failing.
        try {
            // 查询日期范围内的数据使用情况
            NetworkStats.Bucket bucket = networkStatsManager.querySummaryForUser(ConnectivityManager.TYPE_MOBILE, null, startTime, System.currentTimeMillis());
            // 获取发送和接收的字节数总和
            mobileData = bucket.getTxBytes() + bucket.getRxBytes();
        } catch (RemoteException e) {
        }

        return mobileData;
    }

    //获取当日WiFi数据用量
    public long getWiFiDataToDay(Context context) {
        long startTime = getTodayStartTime();

        // 获取 NetworkStatsManager 对象
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);

        long wiFiData = 0;
        // As for mobile data, a failed query leaves the total at 0.
        try {
            // 查询日期范围内的数据使用情况
            NetworkStats.Bucket bucket = networkStatsManager.querySummaryForUser(ConnectivityManager.TYPE_WIFI, null, startTime, System.currentTimeMillis());
            // 获取发送和接收的字节数总和
            wiFiData = bucket.getTxBytes() + bucket.getRxBytes();
        } catch (RemoteException e) {
        }

        return wiFiData;
    }

    public TrafficBean getToDayHourDate(Context context) {
        List<TrafficHourBean> wiFiBeans = new ArrayList<>();
        List<TrafficHourBean> mobileBeans = new ArrayList<>();

        long startTime = getTodayStartTime();

        // 获取 NetworkStatsManager 对象
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);

        // 查询日期范围内的数据使用情况
        for (int i = 0; i < 24; i++) {
            // The multiplication stays in int: the largest offset, 23 * 3,600,000 = 82,800,000 ms,
            // fits. For example, i = 2 covers midnight + 7,200,000 to midnight + 10,800,000,
            // labelled "3".
            long startTimeHour = startTime + i * 3600 * 1000;
            long endTimeHour = startTimeHour + 3600 * 1000;
            Logs.e("getToDayHourDate", (i + 1) + "----" + startTimeHour + ":" + endTimeHour);
            try {
                NetworkStats.Bucket wiFiBucket = networkStatsManager.querySummaryForUser(ConnectivityManager.TYPE_WIFI, null, startTimeHour, endTimeHour);
                // 获取发送和接收的字节数总和
                long wiFiData = wiFiBucket.getTxBytes() + wiFiBucket.getRxBytes();
                // Labels run from "1" to "24", so label n is the hour that ends at n o'clock;
                // hours not yet reached are queried too.
                wiFiBeans.add(new TrafficHourBean(wiFiData, (i + 1) + ""));

                NetworkStats.Bucket mobileBucket = networkStatsManager.querySummaryForUser(ConnectivityManager.TYPE_MOBILE, null, startTimeHour, endTimeHour);
                long mobileData = mobileBucket.getTxBytes() + mobileBucket.getRxBytes();
                mobileBeans.add(new TrafficHourBean(mobileData, (i + 1) + ""));
            } catch (RemoteException e) {
                // Unlike the daily totals, a failed hourly query aborts the whole chart by
                // rethrowing unchecked.
                throw new RuntimeException(e);
            }
        }

        TrafficBean trafficBean = new TrafficBean();
        trafficBean.setWiFiBeans(wiFiBeans);
        trafficBean.setMobileBeans(mobileBeans);
        return trafficBean;
    }

    public TrafficBean getMonthDayDate(Context context) {
        List<TrafficHourBean> wiFiBeans = new ArrayList<>();
        List<TrafficHourBean> mobileBeans = new ArrayList<>();

        // The loop below produces one WiFi entry and one mobile entry per calendar day of the
        // current month.
        int monthDay = getCurrentMonthLastDay();
        long startTime = getMonthStartTime();
        long endTime = startTime + 24 * 3600 * 1000;
        Logs.e("getMonthDayDate", startTime + "--" + endTime);

        // 获取 NetworkStatsManager 对象
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);

        // 查询日期范围内的数据使用情况
        for (int i = 0; i < monthDay; i++) {
            // The L suffix forces long arithmetic. Day 30 is offset by 30 * 86,400,000 =
            // 2,592,000,000 ms, which is above Integer.MAX_VALUE (2,147,483,647) and would wrap in
            // int.
            long startTimeDay = startTime + i * 24 * 3600 * 1000L;
            long endTimeDay = startTimeDay + 24 * 3600 * 1000L;
            try {
                NetworkStats.Bucket wiFiBucket = networkStatsManager.querySummaryForUser(ConnectivityManager.TYPE_WIFI, null, startTimeDay, endTimeDay);
                // 获取发送和接收的字节数总和
                long wiFiData = wiFiBucket.getTxBytes() + wiFiBucket.getRxBytes();
                wiFiBeans.add(new TrafficHourBean(wiFiData, (i + 1) + ""));

                NetworkStats.Bucket mobileBucket = networkStatsManager.querySummaryForUser(ConnectivityManager.TYPE_MOBILE, null, startTimeDay, endTimeDay);
                long mobileData = mobileBucket.getTxBytes() + mobileBucket.getRxBytes();
                mobileBeans.add(new TrafficHourBean(mobileData, (i + 1) + ""));
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        TrafficBean trafficBean = new TrafficBean();
        trafficBean.setWiFiBeans(wiFiBeans);
        trafficBean.setMobileBeans(mobileBeans);
        return trafficBean;
    }

    public SpeedBean getNetworkSpeed() {
        //获取手机从开机到至今上传和下载的总字节数，返回值为bytes
        long nowRxBytes = TrafficStats.getTotalRxBytes();
        long nowTxBytes = TrafficStats.getTotalTxBytes();
        long nowTime = System.currentTimeMillis();

        // Dividing the byte change by the elapsed milliseconds and scaling by 1000 gives bytes per
        // second. For example, 1,500,000 bytes over 3000 ms gives 500,000. The first call measures
        // against the zeroed baseline, so only results from later calls reflect the gap between
        // calls.
        long speedRx = (nowRxBytes - lastRxBytes) * 1000 / (nowTime - lastUpdateTime);    //毫秒转换
        long speedTx = (nowTxBytes - lastTxBytes) * 1000 / (nowTime - lastUpdateTime);

        // The baseline is replaced only after both rates are computed, so the next call measures
        // from this moment.
        lastUpdateTime = nowTime;
        lastRxBytes = nowRxBytes;
        lastTxBytes = nowTxBytes;

        return new SpeedBean(speedRx, speedTx);
    }

    // 获取当天0点时间戳
    public long getTodayStartTime() {
        Calendar calendar = Calendar.getInstance();
        // Clearing the time fields in the default time zone gives local midnight of today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    //获取本月开始时间戳毫秒
    public long getMonthStartTime() {
        Date beginDateMonth;
        // Starting from today's midnight means the time fields are already zero, so only the day
        // of month has to change.
        beginDateMonth = new Date(getTodayStartTime());
        //获取本月开始时间戳
        Calendar cal = Calendar.getInstance();
        cal.setTime(beginDateMonth);
        // This keeps the year and month and sets the day to 1, giving midnight on the first of
        // this month.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1);
        beginDateMonth = cal.getTime();
        return beginDateMonth.getTime();
    }

    public int getCurrentMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll wraps within the month without changing the month, so day 1 rolled back by one
        // lands on the last day, for example 28 or 29 in February and 31 in March.
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    public List<TrafficRankBean> getAppTrafficList(Context context, int type) {
        // 获取当前手机已安装的应用程序列表
        PackageManager packageManager = context.getPackageManager();
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(0);

        List<TrafficRankBean> data = new ArrayList<>();
        for (ApplicationInfo applicationInfo : applications) {
            // 过滤掉系统应用
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                data.add(new TrafficRankBean(applicationInfo.loadIcon(packageManager),
                        applicationInfo.loadLabel(packageManager).toString(),
                        getTodayTrafficByUid(context, applicationInfo.uid, type)));
            }
        }

        if (data.size() > 0) {
            // The comparator sorts in descending order of traffic, so the heaviest app comes
            // first.
            Collections.sort(data, new Comparator<TrafficRankBean>() {
                @Override
                public int compare(TrafficRankBean o1, TrafficRankBean o2) {
                    if (o1.getTraffic() > o2.getTraffic()) {
                        return -1;
                    } else if (o1.getTraffic() == o2.getTraffic()) {
                        return 0;
                    }
                    return 1;
                }
            });

            // After the sort, the first entry holds the largest traffic and serves as the 100%
            // reference for the bars.
            long top = data.get(0).getTraffic();

            for (int i = 0; i < data.size(); i++) {
                // Because of the descending order, any positive entry means top > 0, so the
                // zero-divisor throw in getProgress is never hit from here.
                if (data.get(i).getTraffic() > 0) {
                    String progress = getProgress(data.get(i).getTraffic(), top);
                    Logs.e("Exception", "----" + progress);
                    double num = Double.parseDouble(progress);
                    // For example, an app with 500 bytes against a top of 2000 gives "0.25", which
                    // becomes a progress of 25.
                    data.get(i).setProgress((int) (num * 100) );
                } else {
                    data.get(i).setProgress(0);
                }
            }
        }

        return data;
    }

    /**
     * Returns part/total as text with at most two decimals, rounded half-up at four places
     * first, e.g. 1/3 gives "0.33".
     */
    public String getProgress(long part, long total) {
        if (total == 0) throw new RuntimeException("Divisor cannot be zero");
        // The float cast makes the division fractional; long division would truncate every share
        // below the top to 0.
        BigDecimal decimal = new BigDecimal((float) part / total);
        decimal = decimal.setScale(4, RoundingMode.HALF_UP);
        double res = decimal.doubleValue();
        // US symbols fix the decimal separator as '.', so Double.parseDouble in getAppTrafficList
        // can read the result in any device locale.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

        return df.format(res);
    }

    // 获取指定 UID 的流量数据
    public long getTodayTrafficByUid(Context context, int uid, int type) {
        long startTime = getTodayStartTime();
        long endTime = System.currentTimeMillis();
        long totalBytes = 0;

        // 获取 NetworkStatsManager 对象
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        try {
            // 查询日期范围内的数据使用情况
            NetworkStats wifiNetworkStats = networkStatsManager.querySummary(ConnectivityManager.TYPE_WIFI, null, startTime, endTime);
            NetworkStats mobileNetworkStats = networkStatsManager.querySummary(ConnectivityManager.TYPE_MOBILE, null, startTime, endTime);
            if (type == 1) {
                // 获取发送和接收的字节数总和
                do {
                    NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                    wifiNetworkStats.getNextBucket(bucket);
                    if (bucket.getUid() == uid) {
                        totalBytes += ((bucket.getTxBytes() + bucket.getRxBytes()));
                    }
                } while (wifiNetworkStats.hasNextBucket()); //循环遍历结果
            } else {
                // 获取发送和接收的字节数总和
                do {
                    NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                    mobileNetworkStats.getNextBucket(bucket);
                    if (bucket.getUid() == uid) {
                        totalBytes += ((bucket.getTxBytes() + bucket.getRxBytes()));
                    }
                } while (mobileNetworkStats.hasNextBucket()); //循环遍历结果
            }
            // Both NetworkStats objects are closed after the loop; this line is not reached if the
            // loop throws.
            wifiNetworkStats.close();
            mobileNetworkStats.close();
        } catch (Exception e) {
            // Any failure, including a query or bucket-reading error, is rethrown unchecked to the
            // caller.
            throw new RuntimeException(e);
        }

        return totalBytes;
    }
}
