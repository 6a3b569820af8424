/*
 * Robolectric tests of the traffic screen and of TrafficUtils. They cover the Tools entry, which
 * depends on the usage-access app-op, today's Wi-Fi and mobile totals, and the hourly and daily
 * charts with their bounds. They also cover the per-app ranking pages, the closing and failing of
 * stats queries, and the live speed read from the TrafficStats totals. Each test gets a fresh
 * TrafficLog, and its records (network type, uid, time and two byte counts that the code sums) are
 * added before the screen or a query reads them. Screens opened through open() are destroyed after
 * each test, and the counters are reset.
 */
package com.zenvedex.sunk.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.os.Process;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.AttributeSet;

import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.entity.TrafficBean;
import com.zenvedex.sunk.wifi.entity.TrafficRankBean;
import com.zenvedex.sunk.wifi.tools.activity.TrafficActivity;
import com.zenvedex.sunk.wifi.tools.fragment.TrafficRankFragment;
import com.zenvedex.sunk.wifi.widget.TrafficStatisticsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import standin.TrafficLog;

@RunWith(RobolectricTestRunner.class)
public class TrafficActivityTest {

    /**
     * Fixed uids for logged records and installed packages, so that ranking rows can be matched to
     * their labels.
     */
    private static final int VIDEO_UID = 10101;
    private static final int SHOP_UID = 10102;
    /**
     * One hour in milliseconds, used to put records exactly on the edges of the slots.
     */
    private static final long HOUR = 3600_000L;

    private final Context context = RuntimeEnvironment.getApplication();
    private TrafficLog log;
    /**
     * Every screen opened by open(), kept so that restore() can destroy it.
     */
    private final List<ActivityController<TrafficActivity>> opened = new ArrayList<>();

    @Before
    public void device() {
        TestDevice.noNetworks();
        // A fresh log per test; the traffic queries read whatever records are added to it.
        log = TestDevice.traffic();
    }

    @After
    public void restore() {
        // An open screen keeps sampling the shared speed counters every 3 s.
        for (ActivityController<TrafficActivity> screen : opened) {
            screen.destroy();
        }
        // Puts back the rx/tx totals that the live-speed test sets, so later tests start from the
        // defaults.
        ShadowTrafficStats.restoreDefaults();
    }

    @Test
    public void toolsTrafficEntryAsksForUsageAccessAndOpensOnlyOnceGranted() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_DEFAULT, not MODE_ALLOWED, so usage access counts as not granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_DEFAULT);
        ActivityController<MainActivity> main = ToolsTab.startTools();
        ToolsFragment tools = ToolsTab.tools(main);

        // With access missing, the click sends the user to the usage-access settings instead of
        // the traffic screen.
        Intent settings = ToolsTab.click(main.get(), tools.mBinding.ivLL);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        // Returning from settings without a grant shows a toast and starts nothing.
        main.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("请给与使用记录访问权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // A second click goes to settings again, and access is granted before the next return. So
        // the grant is checked on resume, and that resume opens TrafficActivity.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, ToolsTab.click(main.get(), tools.mBinding.ivLL).getAction());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        main.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(TrafficActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void todaysUsageAndTheHourlyAndDailyCharts() {
        long midnight = TrafficUtils.getInstance().getTodayStartTime();
        // The midpoint between midnight and now is always earlier today, whatever the run time; at
        // 10:00 it is 05:00.
        long earlierToday = midnight + (System.currentTimeMillis() - midnight) / 2;
        log.add(ConnectivityManager.TYPE_WIFI, VIDEO_UID, earlierToday, 2_000_000, 1_000_000);
        log.add(ConnectivityManager.TYPE_MOBILE, SHOP_UID, earlierToday, 1_000_000, 500_000);

        TrafficActivity traffic = open();

        // Wi-Fi is 2,000,000 + 1,000,000, mobile is 1,000,000 + 500,000, and the total is
        // 4,500,000. Comparing against Formatter output keeps the check free of locale unit text.
        assertEquals(Formatter.formatFileSize(traffic, 3_000_000), traffic.mBinding.tvWifi.getText().toString());
        assertEquals(Formatter.formatFileSize(traffic, 1_500_000), traffic.mBinding.tvMobile.getText().toString());
        assertEquals(Formatter.formatFileSize(traffic, 4_500_000), traffic.mBinding.tvTotal.getText().toString());
        assertEquals("每天", traffic.mBinding.paperTab.getTitleView(0).getText().toString());
        assertEquals("每月", traffic.mBinding.paperTab.getTitleView(1).getText().toString());

        List<Line> hourly = traffic.viewList.get(0).lineChartView.getLineChartData().getLines();
        // The hour slot of the record; at 05:00 it is index 5.
        int hour = (int) ((earlierToday - midnight) / HOUR);
        assertEquals(24, hourly.get(0).getValues().size());
        assertEquals(3_000_000f, hourly.get(0).getValues().get(hour).getY(), 0);
        assertEquals(1_500_000f, hourly.get(1).getValues().get(hour).getY(), 0);

        List<Line> daily = traffic.viewList.get(1).lineChartView.getLineChartData().getLines();
        Calendar now = Calendar.getInstance();
        // The daily chart has one point per day of the current month, for example 30 for a 30-day
        // month, and today is at index day − 1.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), daily.get(0).getValues().size());
        assertEquals(3_000_000f, daily.get(0).getValues().get(now.get(Calendar.DAY_OF_MONTH) - 1).getY(), 0);
        assertEquals(1_500_000f, daily.get(1).getValues().get(now.get(Calendar.DAY_OF_MONTH) - 1).getY(), 0);
    }

    @Test
    public void eachChartLabelSitsOnItsPointAndAChartViewInflatesWithoutData() {
        TrafficActivity traffic = open();
        for (TrafficStatisticsView view : traffic.viewList) {
            LineChartData data = view.lineChartView.getLineChartData();
            List<AxisValue> labels = data.getAxisXBottom().getValues();
            List<PointValue> points = data.getLines().get(0).getValues();
            assertEquals(points.size(), labels.size());
            for (int i = 0; i < points.size(); i++) {
                assertEquals(points.get(i).getX(), labels.get(i).getValue(), 0);
                assertEquals(String.valueOf(i + 1), new String(labels.get(i).getLabelAsChars()));
            }
        }
        AttributeSet xml = Robolectric.buildAttributeSet().build();
        assertNotNull(new TrafficStatisticsView(traffic, xml).lineChartView);
    }

    @Test
    public void aDestroyedChartPageLeavesThePager() {
        TrafficActivity traffic = open();
        TrafficStatisticsView month = traffic.viewList.get(1);
        // Destroying page 1 has to detach its view from the pager.
        traffic.trafficStatisticsAdapter.destroyItem(traffic.mBinding.viewPager, 1, month);
        assertNull(month.getParent());
    }

    @Test
    public void hourAndDaySlotsSumTheRecordsInsideTheirBounds() {
        TrafficUtils utils = TrafficUtils.getInstance();
        long midnight = utils.getTodayStartTime();
        // Worked bounds: the records at midnight (100) and at midnight + HOUR − 1 (20 + 3) both
        // fall in slot 0, giving 123. The record at midnight + HOUR goes to slot 1, giving 7. The
        // mobile record at 23:59 gives slot 23 a total of 42. The record at midnight − 1 belongs
        // to yesterday and is left out.
        log.add(ConnectivityManager.TYPE_WIFI, VIDEO_UID, midnight, 100, 0);
        log.add(ConnectivityManager.TYPE_WIFI, SHOP_UID, midnight + HOUR - 1, 20, 3);
        log.add(ConnectivityManager.TYPE_WIFI, VIDEO_UID, midnight + HOUR, 7, 0);
        log.add(ConnectivityManager.TYPE_MOBILE, VIDEO_UID, midnight + 23 * HOUR + 59 * 60_000, 40, 2);
        log.add(ConnectivityManager.TYPE_WIFI, VIDEO_UID, midnight - 1, 1000, 0);
        TrafficBean hours = utils.getToDayHourDate(context);
        assertEquals(123, hours.getWiFiBeans().get(0).getTraffic());
        assertEquals(7, hours.getWiFiBeans().get(1).getTraffic());
        assertEquals(0, hours.getMobileBeans().get(0).getTraffic());
        assertEquals(42, hours.getMobileBeans().get(23).getTraffic());
        // Slot labels are 1-based, so slot 23 reads "24".
        assertEquals("24", hours.getMobileBeans().get(23).time);

        // Drops the hourly records so that the month sums see only the next four.
        log.records.clear();
        long monthStart = utils.getMonthStartTime();
        // The record at monthStart − 1 is excluded. 9 at monthStart plus 1 at the last millisecond
        // of the first day gives day 0 a total of 10. The mobile 5 at the start of the second day
        // lands at index 1. Wi-Fi over the whole month sums to 10, so the earlier record is
        // counted nowhere.
        log.add(ConnectivityManager.TYPE_WIFI, VIDEO_UID, monthStart - 1, 5000, 0);
        log.add(ConnectivityManager.TYPE_WIFI, VIDEO_UID, monthStart, 9, 0);
        log.add(ConnectivityManager.TYPE_WIFI, SHOP_UID, monthStart + 24 * HOUR - 1, 1, 0);
        log.add(ConnectivityManager.TYPE_MOBILE, SHOP_UID, monthStart + 24 * HOUR, 5, 0);
        TrafficBean days = utils.getMonthDayDate(context);
        assertEquals(10, days.getWiFiBeans().get(0).getTraffic());
        assertEquals(0, days.getWiFiBeans().get(1).getTraffic());
        assertEquals(5, days.getMobileBeans().get(1).getTraffic());
        long wifiMonth = 0;
        for (int i = 0; i < days.getWiFiBeans().size(); i++) {
            wifiMonth += days.getWiFiBeans().get(i).getTraffic();
        }
        assertEquals(10, wifiMonth);
    }

    @Test
    public void rankingPagesOrderAppsByTodaysMobileAndWifiTraffic() {
        install("com.example.video", "视频", VIDEO_UID);
        install("com.example.shop", "购物", SHOP_UID);
        long earlierToday = TrafficUtils.getInstance().getTodayStartTime()
                + (System.currentTimeMillis() - TrafficUtils.getInstance().getTodayStartTime()) / 2;
        // Mobile: the shop app has 4,000,000 and the video app none. Wi-Fi: video has 2,000,000
        // and shop has 1,000,000. Progress is each app's share of the page's top app, so 100 and
        // 50.
        log.add(ConnectivityManager.TYPE_WIFI, VIDEO_UID, earlierToday, 1_500_000, 500_000);
        log.add(ConnectivityManager.TYPE_WIFI, SHOP_UID, earlierToday, 1_000_000, 0);
        log.add(ConnectivityManager.TYPE_MOBILE, SHOP_UID, earlierToday, 3_000_000, 1_000_000);

        TrafficActivity traffic = open();

        assertEquals("流量", traffic.rankPagerAdapter.getPageTitle(0));
        // Page 0, titled as the mobile page, lists mobile traffic; row() reduces each bean to its
        // name, bytes and progress.
        List<TrafficRankBean> mobile = ((TrafficRankFragment) traffic.rankPagerAdapter.getItem(0)).mAdapter.getData();
        assertEquals("购物 4000000 100", row(mobile.get(0)));
        // An installed app with no mobile records still gets a row with 0 and 0. It is found by
        // name because its position is not asserted.
        assertEquals("视频 0 0", row(named(mobile, "视频")));
        assertEquals("WiFi", traffic.rankPagerAdapter.getPageTitle(1));
        List<TrafficRankBean> wifi = ((TrafficRankFragment) traffic.rankPagerAdapter.getItem(1)).mAdapter.getData();
        assertEquals("视频 2000000 100", row(wifi.get(0)));
        assertEquals("购物 1000000 50", row(wifi.get(1)));
    }

    @Test
    public void rankingProgressIsReadTheSameUnderACommaDecimalLocale() {
        install("com.example.video", "视频", VIDEO_UID);
        install("com.example.shop", "购物", SHOP_UID);
        log.add(ConnectivityManager.TYPE_WIFI, VIDEO_UID, earlierToday(), 2_000_000, 0);
        log.add(ConnectivityManager.TYPE_WIFI, SHOP_UID, earlierToday(), 1_000_000, 0);
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, yet the progress must still come out as
        // 50. The locale is restored in finally so that other tests keep the default.
        Locale.setDefault(Locale.GERMANY);
        try {
            // With 1 the list holds Wi-Fi traffic, as the 50 for the 1,000,000 app against the
            // 2,000,000 app shows.
            List<TrafficRankBean> wifi = TrafficUtils.getInstance().getAppTrafficList(context, 1);
            assertEquals("购物 1000000 50", row(wifi.get(1)));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void perAppTrafficClosesTheStatsItReads() {
        log.add(ConnectivityManager.TYPE_WIFI, VIDEO_UID, earlierToday(), 100, 0);
        assertEquals(100, TrafficUtils.getInstance().getTodayTrafficByUid(context, VIDEO_UID, 1));
        // The log counts open sessions; 0 after the read means the query closed the one it opened.
        assertEquals(0, log.openSessions);
    }

    @Test
    public void perAppTrafficThatCannotBeReadIsNotReportedAsNone() {
        // without usage access the netstats service refuses the query
        INetworkStatsService refusing = (INetworkStatsService) Proxy.newProxyInstance(
                INetworkStatsService.class.getClassLoader(), new Class<?>[]{INetworkStatsService.class},
                (proxy, method, args) -> {
                    // Only openSessionForUsageStats throws; every other method of the proxy
                    // returns null.
                    if (method.getName().equals("openSessionForUsageStats")) {
                        throw new SecurityException("no usage access");
                    }
                    return null;
                });
        // Registered as the netstats binder, the proxy makes the query fail. The failure must
        // surface as an exception, not as a count of 0.
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class, refusing);
        assertThrows(RuntimeException.class, () -> TrafficUtils.getInstance().getTodayTrafficByUid(context, VIDEO_UID, 1));
    }

    @Test
    public void liveSpeedShowsBytesPerSecondOfTheLastThreeSeconds() throws Exception {
        // Baseline totals. After the first update, rx rises by 3,000,000 and tx by 600,000; over
        // the 3 s sampling interval that is 1,000,000 B/s down and 200,000 B/s up, checked within
        // 15%.
        ShadowTrafficStats.setTotalRxBytes(50_000_000);
        ShadowTrafficStats.setTotalTxBytes(10_000_000);
        TrafficActivity traffic = open();
        // Clearing the text lets the wait detect the next sample instead of text left from setup.
        traffic.mBinding.tvDownLoadSpeed.setText("");
        TestDevice.waitFor(() -> traffic.mBinding.tvDownLoadSpeed.getText().length() > 0);
        // Cleared again so that the wait ends on the sample taken after the counters change.
        traffic.mBinding.tvDownLoadSpeed.setText("");
        ShadowTrafficStats.setTotalRxBytes(53_000_000);
        ShadowTrafficStats.setTotalTxBytes(10_600_000);
        TestDevice.waitFor(() -> traffic.mBinding.tvDownLoadSpeed.getText().length() > 0);

        assertEquals(1_000_000, bytesPerSecond(traffic, traffic.mBinding.tvDownLoadSpeed.getText().toString()), 150_000);
        assertEquals(200_000, bytesPerSecond(traffic, traffic.mBinding.tvUploadSpeed.getText().toString()), 30_000);
    }

    private static long earlierToday() {
        long midnight = TrafficUtils.getInstance().getTodayStartTime();
        return midnight + (System.currentTimeMillis() - midnight) / 2;
    }

    /**
     * setup() takes the screen through create, start and resume. The controller is kept so the
     * screen can be destroyed after the test.
     */
    private TrafficActivity open() {
        ActivityController<TrafficActivity> controller = Robolectric.buildActivity(TrafficActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Returns the row with the given label, and fails the test when there is none.
     */
    private static TrafficRankBean named(List<TrafficRankBean> rows, String name) {
        for (TrafficRankBean bean : rows) {
            if (bean.getName().equals(name)) {
                return bean;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * One string per row, so that a single assertion checks the name, bytes and progress together.
     */
    private static String row(TrafficRankBean bean) {
        return bean.getName() + " " + bean.getTraffic() + " " + bean.getProgress();
    }

    /** Reads a "1.00 MB/s"-style text back as bytes per second, in the units Formatter used. */
    private static double bytesPerSecond(Context context, String text) {
        // Captures the number and the unit before "/s"; the text must match whole.
        Matcher m = Pattern.compile("([\\d.]+) (\\S+)/s").matcher(text);
        assertTrue(text, m.matches());
        String unit = m.group(2);
        // Formatting 500 × scale puts each probe in that scale's unit, so the unit suffix picks
        // the multiplier. "1.00 MB/s" matches the 500,000,000 probe and yields 1,000,000.
        for (long scale : new long[]{1, 1000, 1000_000, 1000_000_000L}) {
            if (Formatter.formatFileSize(context, 500 * scale).endsWith(" " + unit)) {
                return Double.parseDouble(m.group(1)) * scale;
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Registers a package with this label and uid, so that the ranking can name the traffic logged
     * under the uid.
     */
    private void install(String packageName, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
