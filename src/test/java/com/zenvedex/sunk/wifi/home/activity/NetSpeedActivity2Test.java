/*
 * Robolectric tests of NetSpeedActivity2, the speed test reached from the Mine tab, run against an
 * HTTP server on the loopback address. The server is started once for the class, and its URL is
 * handed over through the system property SpeedManager names, so every test here measures against
 * it. GET requests receive a 2 MiB body, and the bytes of POST bodies are added to uploaded. The
 * tests cover a full Wi-Fi run with its delay, download, upload and rating formats, the
 * mobile-data confirm, stop and no-network paths, and the rating bands fed straight into
 * setNetEndText.
 */
package com.zenvedex.sunk.wifi.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.sun.net.httpserver.HttpServer;
import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.databinding.ActivityNetSpeedBinding;
import com.zenvedex.sunk.wifi.me.MineFragment;
import com.zenvedex.sunk.wifi.utils.speedtest.SpeedManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/** J15, J35, J36: the Mine tab's speed test against a download host on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetSpeedActivity2Test {

    /**
     * Created on port 0 so the system picks a free port, which is read back when the URL is built.
     */
    private static HttpServer server;
    /**
     * Running total of POST body bytes; it is static and shared across tests, so a test resets it
     * before measuring.
     */
    private static final AtomicLong uploaded = new AtomicLong();

    @BeforeClass
    public static void startDownloadHost() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/speed", ex -> {
            // POST is the upload leg: the body is read to its end in 16 KiB chunks and only then
            // answered with 200 and no body (length -1).
            if ("POST".equals(ex.getRequestMethod())) {
                try (InputStream in = ex.getRequestBody()) {
                    byte[] buffer = new byte[16 * 1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        uploaded.addAndGet(len);
                    }
                }
                ex.sendResponseHeaders(200, -1);
            } else {
                // Any other method is the download leg: 2 MiB of zero bytes, sent with its length
                // so the client gets a fixed-size response.
                byte[] body = new byte[2 * 1024 * 1024];
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            // Closing the exchange ends the request so the client's read or write can return.
            ex.close();
        });
        server.start();
        // The URL goes in the property named by SpeedManager.SPEED_URL_PROPERTY; it is cleared
        // after the class so it does not leak into later classes in the same JVM.
        System.setProperty(SpeedManager.SPEED_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/speed");
    }

    @AfterClass
    public static void stopDownloadHost() {
        System.clearProperty(SpeedManager.SPEED_URL_PROPERTY);
        // stop(0) closes the server at once without waiting for exchanges in progress.
        server.stop(0);
    }

    @Test
    public void wifiSpeedTestFromMineTabShowsDelayDownloadUploadAndRatingThenGoesHome() throws Exception {
        // tvNetName is expected to show the first of the two names passed here.
        TestDevice.connectedTo("Home-5G", "Office");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.rbMine.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((MineFragment) main.fragments.get(2)).mBinding.tvNetSpeed.performClick();
        // started() skips the other launches the main screen made and returns the speed screen's
        // intent.
        Intent intent = started(main, NetSpeedActivity2.class);
        NetSpeedActivity2 speed = Robolectric.buildActivity(NetSpeedActivity2.class, intent).setup().get();
        ActivityNetSpeedBinding b = speed.mBinding;
        assertEquals("Home-5G", b.tvNetName.getText().toString());

        // Reset just before the run so the count below covers only this test's upload.
        uploaded.set(0);
        b.tvTesting.performClick();
        assertEquals("停止测速", b.tvTesting.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Polls for up to 30,000 ms for the button's finished label, which appears only after the
        // delay, download and upload legs are done.
        TestDevice.waitFor(() -> "发现精彩生活".equals(text(b.tvTesting)), 30_000);
        // The ping went to baidu.com, which only the JVM's hosts file knows (127.0.0.1).
        assertTrue(b.tvNetDelayText.getText().toString(), b.tvNetDelayText.getText().toString().matches("\\d+\\.\\d\\dms"));
        // Speeds are printed with two decimals in KB/s or MB/s, and exactly
        // SpeedManager.UPLOAD_SIZE bytes reached the server.
        assertTrue(text(b.tvNetDownloadSpeedText), text(b.tvNetDownloadSpeedText).matches("\\d+\\.\\d\\d(KB|MB)/s"));
        assertTrue(text(b.tvNetUploadText), text(b.tvNetUploadText).matches("\\d+\\.\\d\\d(KB|MB)/s"));
        assertEquals(SpeedManager.UPLOAD_SIZE, uploaded.get());
        assertEquals("测速完成", text(b.tvCheckNetText));
        assertTrue(text(b.tvNetSpeedText), text(b.tvNetSpeedText).matches("用户相当于\\d+M带宽"));
        // The local server's speed earns the rating that ratingFollowsTheBandwidthBands expects
        // for 49 and 50 M.
        assertEquals("当前网络适合看视频", text(b.tvNetQaulityText));

        // Once the test is finished, a tap on the same button closes the screen, and after the
        // looper runs, the main screen is back on its Home tab at page 0.
        b.tvTesting.performClick();
        assertTrue(speed.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(main.mBinding.rbHome.isChecked());
        assertEquals(0, main.mBinding.viewPager.getCurrentItem());
    }

    @Test
    public void onMobileDataTheTestWaitsForConfirmAndWithoutNetworkItOnlyToasts() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile NetworkInfo plus cellular transport on the active network make the
        // device appear to be on mobile data.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), cellular);

        // net_name is passed in directly because no Mine-tab launch supplies it here.
        ActivityController<NetSpeedActivity2> controller = Robolectric.buildActivity(NetSpeedActivity2.class,
                new Intent().putExtra("net_name", "移动网络")).setup();
        ActivityNetSpeedBinding b = controller.get().mBinding;
        b.tvTesting.performClick();
        // On mobile data a tap asks first; cancel closes the dialog and leaves the button at its
        // idle label.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("移动网络下测速需要耗费流量，确定继续测速？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("开始测速", text(b.tvTesting));

        b.tvTesting.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirming starts the test at once: the button turns to stop and the status shows the
        // delay step.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("停止测速", text(b.tvTesting));
        assertEquals("正在测试网络延时...", text(b.tvCheckNetText));
        // the button now reads stop, and a tap stops the test before it starts
        b.tvTesting.performClick();
        assertEquals("开始测速", text(b.tvTesting));
        // One second of looper time lets the stop reach speedManager, whose stopped flag is then
        // set, and the status text changes to match.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(controller.get().speedManager.stopped);
        assertEquals("停止测速", text(b.tvCheckNetText));
        // Takes the controller through pause, stop and destroy so this activity is gone before the
        // no-network case.
        controller.pause().stop().destroy();

        // With no active network and no default network, the tap only shows a toast and the test
        // never starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setDefaultNetworkActive(false);
        NetSpeedActivity2 speed = Robolectric.buildActivity(NetSpeedActivity2.class).setup().get();
        speed.mBinding.tvTesting.performClick();
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals("开始测速", text(speed.mBinding.tvTesting));
    }

    @Test
    public void ratingFollowsTheBandwidthBands() {
        NetSpeedActivity2 speed = Robolectric.buildActivity(NetSpeedActivity2.class).setup().get();
        // Each row holds a bandwidth in M, the expected rating and the expected progress; 5/6 and
        // 49/50 sit on either side of band edges, and 49 and 50 share a rating but end at 90 and
        // 100.
        String[][] bands = {{"5", "当前网络适合聊天", "20"}, {"6", "当前网络适合上网", "40"},
                {"20", "当前网络适合玩游戏", "60"}, {"49", "当前网络适合看视频", "90"}, {"50", "当前网络适合看视频", "100"}};
        for (String[] band : bands) {
            speed.setNetEndText(new String[]{band[0], "M"});
            // Two seconds of looper time let the progress settle on its final value before it is
            // read.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals("用户相当于" + band[0] + "M带宽", text(speed.mBinding.tvNetSpeedText));
            assertEquals(band[1], text(speed.mBinding.tvNetQaulityText));
            // The progress is rounded so it can be compared with the whole-number expectation.
            assertEquals(Integer.parseInt(band[2]), Math.round(speed.mBinding.progress.getProgress()));
        }
    }

    /** The last activity the screen started of that class (the Home tab also asks for permissions). */
    private static Intent started(Activity activity, Class<?> cls) {
        Intent intent;
        // Drains the activity's started-intent queue in order; intents of other classes or with no
        // component are dropped along the way, so a later call cannot see them.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Reaching the end of the queue without a match fails the test.
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

}
