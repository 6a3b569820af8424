/*
 * Robolectric tests of NetSpeedActivity, whose timers run on RxJava's computation scheduler; setUp
 * swaps in a TestScheduler, so nothing fires until tick moves the clock. Downloads come from an
 * HTTP server on the loopback address that serves a fixed 300 KiB picture. Uploads go to
 * BackendServer, whose received("picture") log grows across every test in the class. The main test
 * walks the phases in order: pings every 2 s, downloads every 5 s and uploads every 10 s, checked
 * against the lists the activity keeps. The other tests separately check that pinging runs off the
 * main thread, that each upload gets its own reply, and the rating.
 */
package com.zenvedex.sunk.wifi.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.databinding.ActivityNetSpeedBinding;
import com.zenvedex.sunk.wifi.entity.PingCheckBean;
import com.zenvedex.sunk.wifi.utils.PingUtil;
import com.zenvedex.sunk.wifi.utils.speedtest.SpeedManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import standin.BackendServer;

/**
 * J48: the older speed test: ten pings, five downloads from a download host on this machine, five uploads
 * of the downloaded files to the stand-in backend, then the rating. Its timers run on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
public class NetSpeedActivityTest {

    /**
     * Filled from Random(7) in startServers, so its bytes are the same on every run and downloaded
     * files can be compared byte for byte.
     */
    private static final byte[] PICTURE = new byte[300 * 1024];
    private static BackendServer backend;
    private static HttpServer host;
    /**
     * A new clock for each test instance, so one test's timers never carry over into another.
     */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void startServers() throws Exception {
        backend = BackendServer.start();
        new Random(7).nextBytes(PICTURE);
        host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/speedtest/down.jpg", ex -> {
            ex.sendResponseHeaders(200, PICTURE.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(PICTURE);
            }
            ex.close();
        });
        host.start();
        // Points the activity's download URL at this host through the property named by
        // SpeedManager.
        System.setProperty(SpeedManager.SPEED_URL_PROPERTY,
                "http://127.0.0.1:" + host.getAddress().getPort() + "/speedtest/down.jpg");
    }

    @AfterClass
    public static void stopServers() {
        System.clearProperty(SpeedManager.SPEED_URL_PROPERTY);
        host.stop(0);
        backend.stop();
    }

    @Before
    public void setUp() throws Exception {
        TestDevice.connectedTo("Home-5G");
        // Every computation-scheduler timer the activity starts now runs on clock; tearDown's
        // reset restores the real schedulers, including the io handler set in
        // pingsRunOffTheMainThread.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aPingDelayIsReadBackUnderACommaDecimalLocale() {
        Locale locale = Locale.getDefault();
        // GERMANY formats decimals with a comma, yet the assertion requires a dot and exactly two
        // decimals; the previous default locale is restored in finally even if the assertion
        // fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            PingCheckBean ping = PingUtil.pingNetDelay();
            assertTrue(ping.getDelay(), ping.getDelay().matches("\\d+\\.\\d\\d"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void pingsDownloadsAndUploadsThenRatesTheConnection() throws Exception {
        // uploads of the other tests of this class come first
        int before = backend.received("picture").size();
        NetSpeedActivity speed = Robolectric.buildActivity(NetSpeedActivity.class).setup().get();
        ActivityNetSpeedBinding b = speed.mBinding;

        // The first tick at 0 s fires the first ping, then each 2 s tick adds one more; waiting on
        // delaySamples makes sure each result is back before the clock moves on.
        for (int i = 1; i <= 10; i++) {
            tick(i == 1 ? 0 : 2);
            int done = i;
            TestDevice.waitFor(() -> speed.delaySamples.size() == done);
        }
        // A further 2 s after the tenth sample ends the ping phase and starts the downloads.
        tick(2);
        // baidu.com is 127.0.0.1 only by the JVM hosts file; a ping the binary could not resolve counts 1000 ms.
        String delay = text(b.tvNetDelayText);
        assertTrue(delay, delay.matches("\\d+\\.\\d+ms") && Double.parseDouble(delay.replace("ms", "")) < 1000);
        assertEquals("正在测试下载速度", text(b.tvCheckNetText));
        for (int i = 1; i <= 5; i++) {
            int done = i;
            TestDevice.waitFor(() -> speed.downloads.size() == done);
            // the sample kept for the average is the speed shown
            assertEquals(speed.format.format(speed.downloads.get(done - 1)) + "mb/s", text(b.tvNetDownloadSpeedText));
            // Moves the clock 5 s to start the next download once this one is recorded.
            tick(5);
        }
        assertTrue(text(b.tvNetDownloadSpeedText), text(b.tvNetDownloadSpeedText).matches("\\d+\\.\\d\\dmb/s"));
        // Each saved file holds exactly the served picture.
        for (String path : speed.downloadUrl) {
            assertArrayEquals(PICTURE, Files.readAllBytes(new File(path).toPath()));
        }

        assertEquals("正在测试上传速度", text(b.tvCheckNetText));
        for (int i = 1; i <= 5; i++) {
            // done also counts uploads from earlier tests, because the backend's log is shared;
            // each 10 s tick then starts the next upload.
            int done = before + i;
            // Each upload's reply (the stored file's path) has reached the screen.
            TestDevice.waitFor(() -> backend.received("picture").size() == done && backend.received("picture").get(done - 1)
                    .getString("path").equals(speed.mViewModel.uploadData.getValue()));
            tick(10);
        }
        // Only the entries this test produced are checked: five, each of the full picture size.
        List<JSONObject> uploads = backend.received("picture");
        uploads = uploads.subList(before, uploads.size());
        assertEquals(5, uploads.size());
        for (JSONObject upload : uploads) {
            assertEquals(PICTURE.length, upload.getIntValue("size"));
        }
        assertTrue(text(b.tvNetUploadText), text(b.tvNetUploadText).matches("\\d+\\.\\d\\dmb/s"));
        assertEquals("测速完成", text(b.tvCheckNetText));
        assertEquals("重新测速", text(b.tvTesting));

        // A tap on the finished button restarts the test, and the check runs straight after the
        // click, before any tick.
        b.tvTesting.performClick();
        assertTrue("a retest starts without the last test's samples and files", speed.delaySamples.isEmpty()
                && speed.downloads.isEmpty() && speed.downloadUrl.isEmpty() && speed.uploadMap.isEmpty());
    }

    @Test
    public void pingsRunOffTheMainThread() {
        // A separate TestScheduler for io, so the ping's work is held back until it is released by
        // hand.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        NetSpeedActivity speed = Robolectric.buildActivity(NetSpeedActivity.class).setup().get();
        // The computation tick only starts the ping; no sample exists until io's actions run and
        // the main looper delivers the result, which gives exactly one sample.
        tick(0);
        assertTrue("the tick on the main thread only starts the ping", speed.delaySamples.isEmpty());
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals(1, speed.delaySamples.size());
    }

    @Test
    public void eachUploadIsAnsweredByItsOwnReplyAndTicksWithoutDownloadSkipTheUpload() throws Exception {
        NetSpeedActivity speed = Robolectric.buildActivity(NetSpeedActivity.class).setup().get();
        // Stops the ping timer so only the uploads started here reach the backend and the
        // activity.
        speed.delayDisposable.dispose();
        File file = File.createTempFile("down", ".jpg");
        Files.write(file.toPath(), PICTURE);
        int[] replies = new int[2];
        // Each upload has its own callback counter; right after the first reply the second counter
        // is still 0, and once the second reply arrives the first stays at 1, so replies are
        // neither crossed nor repeated.
        speed.upload(file.getPath(), v -> replies[0]++);
        TestDevice.waitFor(() -> replies[0] == 1);
        speed.upload(file.getPath(), v -> replies[1]++);
        assertEquals("the first upload's reply is not the second's", 0, replies[1]);
        TestDevice.waitFor(() -> replies[1] == 1);
        assertEquals(1, replies[0]);

        // one download finished before the upload phase, five upload ticks
        speed.downloadUrl.add(file.getPath());
        // With one file in downloadUrl, tick 0 starts the first upload; the five 10 s ticks after
        // it find no further file and add nothing, yet the phase still finishes.
        speed.getUploadSpeed();
        tick(0);
        TestDevice.waitFor(() -> speed.uploadMap.size() == 1);
        for (int i = 1; i <= 5; i++) {
            tick(10);
        }
        assertEquals("测速完成", text(speed.mBinding.tvCheckNetText));
        assertEquals(1, speed.uploadMap.size());
    }

    @Test
    public void speedsInDifferentBandsAreRatedByTheSlowerOne() {
        NetSpeedActivity speed = Robolectric.buildActivity(NetSpeedActivity.class).setup().get();
        // The speeds are set directly and only the rating method runs, so no network work takes
        // place.
        speed.downloadSpeed = 3;
        speed.uploadSpeed = 1;
        speed.setNetQaulityText();
        assertEquals("普通", text(speed.mBinding.tvNetQaulityText));
    }

    /** Moves the test clock on and runs what the timers handed to the main thread. */
    private void tick(long seconds) {
        // advanceTimeBy runs actions due up to the new time; the looper then runs what they
        // posted, triggerActions runs any clock actions that work queued for the current time, and
        // the looper is idled once more for their results.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        clock.triggerActions();
        ShadowLooper.idleMainLooper();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

}
