/*
 * Robolectric tests of the signal-test screen. Start polls the RSSI every 2 s, shows it on the
 * dial with a quality text, and stop ends polling. Record puts the reading on top of a list. The
 * RxJava computation scheduler is swapped for a TestScheduler, so polling time moves only when the
 * test advances it. IO work runs at once on the calling thread, and both swaps are undone after
 * each test.
 */
package com.zenvedex.sunk.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.entity.WiFiSignalBean;
import com.zenvedex.sunk.wifi.tools.activity.WiFiSignalTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class WiFiSignalTestActivityTest {

    /** The 2 s polling runs on this clock. */
    private final TestScheduler clock = new TestScheduler();
    private ActivityController<WiFiSignalTestActivity> screen;

    @Before
    public void device() throws Exception {
        // Every computation scheduler resolves to the test clock, so the 2 s interval fires only
        // on advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Before any setRssi, the connection reads -45, which is the first reading the tests
        // expect.
        TestDevice.connectedTo("Home-5G");
    }

    @After
    public void close() {
        if (screen != null) {
            // Destroying the screen ends its polling before the plugins are reset.
            screen.destroy();
        }
        RxJavaPlugins.reset();
    }

    @Test
    public void toolsSignalEntryOpensTheSignalTestWhenOnWifi() {
        ActivityController<MainActivity> main = ToolsTab.startTools();
        Intent opened = ToolsTab.click(main.get(), ToolsTab.tools(main).mBinding.ivXH);
        assertEquals(WiFiSignalTestActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void startShowsTheLiveRssiOnTheDialUntilStopped() {
        WiFiSignalTestActivity signal = open();
        // Once the connection is announced, the screen shows its Wi-Fi layout instead of the
        // no-Wi-Fi one.
        assertEquals(View.VISIBLE, signal.mBinding.openWifiLayout.getVisibility());
        assertEquals(View.GONE, signal.mBinding.noWiFiLayout.getVisibility());

        signal.mBinding.tvStart.performClick();
        // The first poll is due at time zero, so running the due actions is enough without
        // advancing.
        tick();
        // The dial shows the RSSI as text, and its absolute value as the percent.
        assertEquals("-45 45 非常好", reading(signal));

        setRssi(-82);
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        tick();
        assertEquals("-82 82 非常差", reading(signal));

        signal.mBinding.tvStop.performClick();
        setRssi(-60);
        // After stop, 4 s (two periods) with a new RSSI leave the old reading, so no poll ran.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        tick();
        assertEquals("-82 82 非常差", reading(signal));
        assertEquals(View.VISIBLE, signal.mBinding.tvStart.getVisibility());
    }

    @Test
    public void qualityTextChangesBelowMinus50AndAtMinus70() {
        WiFiSignalTestActivity signal = open();
        signal.mBinding.tvStart.performClick();
        StringBuilder texts = new StringBuilder();
        // -50 already gets the middle text and -70 the poor one, so each bound belongs to the
        // lower band.
        for (int rssi : new int[]{-49, -50, -69, -70}) {
            setRssi(rssi);
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            tick();
            texts.append(rssi).append(signal.mBinding.tvWiFiSignal.getText()).append(' ');
        }
        assertEquals("-49非常好 -50一般 -69一般 -70非常差 ", texts.toString());
    }

    @Test
    public void recordPutsTheLatestReadingOnTopOfTheList() {
        WiFiSignalTestActivity signal = open();
        signal.mBinding.tvStart.performClick();
        tick();
        // Recording at -45, then at -71: the newer reading comes first, with the name quoted as
        // the connection info gives it.
        signal.mBinding.tvRecord.performClick();
        setRssi(-71);
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        tick();
        signal.mBinding.tvRecord.performClick();
        ShadowLooper.idleMainLooper();

        List<WiFiSignalBean> rows = signal.mAdapter.getData();
        assertEquals(2, rows.size());
        assertEquals("\"Home-5G\" -71", rows.get(0).getName() + " " + rows.get(0).getRssi());
        assertEquals("\"Home-5G\" -45", rows.get(1).getName() + " " + rows.get(1).getRssi());
        assertEquals(2, signal.mBinding.recyclerView.getAdapter().getItemCount());
    }

    private WiFiSignalTestActivity open() {
        screen = Robolectric.buildActivity(WiFiSignalTestActivity.class).setup();
        // The connection is announced once the screen listens (Robolectric would hand a sticky broadcast over
        // inside registerReceiver, before this screen sets its listener; a device posts it).
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Delivers the broadcast so that the screen sees the connection.
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    private void tick() {
        // Runs the polls due on the test clock, then the UI work they post to the main looper.
        clock.triggerActions();
        ShadowLooper.idleMainLooper();
    }

    private static void setRssi(int rssi) {
        // Changes the RSSI of the current connection info; the next poll picks it up.
        shadowOf(TestDevice.wifiManager().getConnectionInfo()).setRssi(rssi);
    }

    /** The dial's text and value, and the quality text. */
    private static String reading(WiFiSignalTestActivity signal) {
        // The dial's text and percent are read by reflection, as no getters for them are used.
        Object dial = signal.mBinding.dashboardView;
        return ReflectionHelpers.getField(dial, "text") + " " + ReflectionHelpers.getField(dial, "percent") + " "
                + signal.mBinding.tvWiFiSignal.getText();
    }
}
