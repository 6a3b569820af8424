/*
 * Checks the noise meter screen, with the microphone replaced by a shadow whose peak amplitude the
 * test sets directly. The tests cover three things: the permission dialog, reading amplitudes as
 * decibels on the dashboard and band labels, and waiting for an interstitial before recording.
 * They also cover how the recorder and its polling subscription are released and rebuilt across
 * pause, resume and destroy. The shared controller field lets teardown destroy whatever activity a
 * test left running.
 */
package com.zenvedex.sunk.wifi.home;

import static com.zenvedex.sunk.wifi.home.HomeFragmentTest.findDialog;
import static com.zenvedex.sunk.wifi.home.HomeFragmentTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.home.activity.NoiseCheckActivity;
import com.zenvedex.sunk.wifi.twmanager.bean.AppConfigBean;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;
import com.zenvedex.sunk.wifi.widget.dbview.DashboardView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoiseCheckActivityTest.MicShadow.class)
public class NoiseCheckActivityTest {

    /** The microphone: Robolectric's MediaRecorder shadow with a settable peak amplitude. */
    @Implements(MediaRecorder.class)
    public static class MicShadow extends ShadowMediaRecorder {
        /**
         * Static so that every recorder instance the activity creates sees the value the test
         * sets, and volatile so a write from the test thread is visible to whichever thread polls
         * the amplitude.
         */
        static volatile int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }
    }

    /**
     * Holds the activity under test so teardown can end it; a test that destroys the activity
     * itself sets this back to null.
     */
    private ActivityController<NoiseCheckActivity> controller;

    @After
    public void leave() {
        if (controller != null) {
            // Stops and destroys any activity still running, so its recorder and interval do not
            // carry over into the next test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void afterThePermissionAmplitudeIsShownInDecibelsWithItsBand() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MicShadow.amplitude = 0;
        controller = Robolectric.buildActivity(NoiseCheckActivity.class).setup();
        NoiseCheckActivity noise = controller.get();
        // The permission dialog appears only after a 1.5 s delay, so the looper is advanced that
        // far before the dialog is looked up.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        findDialog(R.id.desc).findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the dialog stores the flag that later tests set directly to skip the dialog.
        assertTrue(MmkvUtil.getBoolean("zyjc", false));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(noise.mediaRecorder).getState());
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(noise.mediaRecorder).getAudioSource());

        // amplitude -> dB = 20 log10(amplitude); the dial shows dB as a share of 160
        int[][] cases = {{100, 40, 2}, {32767, 90, 4}, {5012, 74, 3}, {10, 20, 1}};
        TextView[] bands = {noise.mBinding.tvNoiseLevel1, noise.mBinding.tvNoiseLevel2, noise.mBinding.tvNoiseLevel3,
                noise.mBinding.tvNoiseLevel4, noise.mBinding.tvNoiseLevel5};
        for (int[] c : cases) {
            MicShadow.amplitude = c[0];
            // Polls until the dashboard's private text field shows the expected dB, because
            // readings arrive on the meter's own schedule.
            waitUntil(() -> String.valueOf(c[1]).equals(field(noise.mBinding.dashboardView, "text")));
            assertEquals(Math.round(c[1] / 160f * 100), (int) field(noise.mBinding.dashboardView, "percent"));
            for (int b = 0; b < bands.length; b++) {
                // Only the band matching the reading is in the highlight colour; every other band
                // must stay grey.
                assertEquals("band " + (b + 1) + " for " + c[1] + " dB", b + 1 == c[2] ? Color.parseColor("#3070F0")
                        : Color.parseColor("#666666"), bands[b].getCurrentTextColor());
            }
            // the lit label states the band of the reading, e.g. 74 dB lights "61-80dB"
            String[] band = bands[c[2] - 1].getText().toString().replace("dB", "").split("-");
            assertTrue(c[1] + " dB lights " + bands[c[2] - 1].getText(),
                    Integer.parseInt(band[0]) <= c[1] && c[1] <= Integer.parseInt(band[1]));
        }
        // a silent second (0 or 1) leaves the last reading
        MicShadow.amplitude = 1;
        // Real time has to pass for the meter to take another sample, so this sleeps past one
        // reading period and then drains the main looper.
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        // The text still holds 20 from the last case, because an amplitude of 1 gives 0 dB and
        // that reading is ignored.
        assertEquals("20", field(noise.mBinding.dashboardView, "text"));
    }

    @Test
    public void underPlatformAuditTheCheckStartsWhenTheInterstitialCloses() {
        // Sets the app config used by this test; the last line of the test restores a config with
        // the first field 0 so later tests do not inherit this one.
        AppConfigUtil.setAppConfig(new AppConfigBean(1, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0));
        MmkvUtil.setBoolean("zyjc", true);
        // Clears the dialogs recorded by earlier tests, so the latest dialog below is the one this
        // activity shows.
        ShadowDialog.reset();
        controller = Robolectric.buildActivity(NoiseCheckActivity.class).setup();
        NoiseCheckActivity noise = controller.get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull("waits for the interstitial", noise.mediaRecorder);

        android.app.Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull("interstitial shown", ad);
        // Cancelling the interstitial is the event that should start recording.
        ad.cancel();
        ShadowLooper.idleMainLooper();
        assertNotNull(noise.mediaRecorder);
        AppConfigUtil.setAppConfig(new AppConfigBean(0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0));
    }

    @Test
    public void leavingBrieflyKeepsTheMeterAndClosingStopsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Setting the stored flag skips the permission dialog, so recording would start by itself
        // after the delay.
        MmkvUtil.setBoolean("zyjc", true);
        controller = Robolectric.buildActivity(NoiseCheckActivity.class).setup();
        NoiseCheckActivity noise = controller.get();
        // left within the 1.5 s before recording starts
        controller.pause();
        // The delay passes while the activity is paused, so no recorder may be created in the
        // background.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertNull("nothing records in the background", noise.mediaRecorder);
        controller.resume();
        // Resuming starts recording at once, without waiting through the delay again.
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(noise.mediaRecorder).getState());

        // Keeps the first subscription, so the test can check that a pause and resume replaces it
        // rather than stacking a second interval.
        Disposable first = noise.disposable;
        controller.pause();
        // A pause releases the recorder and clears the field.
        assertNull(noise.mediaRecorder);
        controller.resume();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(noise.mediaRecorder).getState());
        assertTrue(first.isDisposed());

        controller.pause().stop().destroy();
        // Set to null so the teardown method does not try to destroy the same activity a second
        // time.
        controller = null;
        assertTrue("the meter's interval ends with the screen", noise.disposable.isDisposed());
    }

    /**
     * Reads a private field of the dashboard view by reflection; any reflection failure is
     * rethrown as an AssertionError, so the test fails with a clear cause.
     */
    static Object field(DashboardView view, String name) {
        try {
            Field f = DashboardView.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
