/*
 * Checks the network diagnosis screen under Robolectric, with the device set up as connected to a
 * network named Home. Each test builds the activity first and then sends a connectivity broadcast,
 * so the screen reacts to a connection that is already in place. Results are read straight from
 * the activity's view binding. The first test runs the check to completion. The second test swaps
 * in a new check partway through and reads private cancel flags to show the earlier trace and ping
 * were stopped.
 */
package com.zenvedex.sunk.wifi.home;

import static com.zenvedex.sunk.wifi.TestDevice.connectedTo;
import static com.zenvedex.sunk.wifi.home.HomeFragmentTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.zenvedex.sunk.wifi.home.activity.NetworkDiagnosisActivity;
import com.zenvedex.sunk.wifi.network.TraceTask;
import com.stealthcopter.networktools.Ping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnosisActivityTest {

    @Test
    public void diagnosisFillsTheConnectionNetworkAndSignalRows() throws Exception {
        connectedTo("Home");
        NetworkDiagnosisActivity diagnosis = Robolectric.buildActivity(NetworkDiagnosisActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Drains the tasks that the broadcast posted, so the rows filled on connection hold text
        // before the first asserts run.
        ShadowLooper.idleMainLooper();
        assertEquals("Home", diagnosis.mBinding.tvSafetySignalEnhanceCheck.getText().toString());
        assertEquals("-45dbm", diagnosis.mBinding.tvSafetyScratchingDetectionCheck.getText().toString());

        // The ping and the finish layout settle asynchronously, so this polls until both are done
        // rather than idling for a fixed time.
        waitUntil(() -> diagnosis.mBinding.llcFinish.getVisibility() == View.VISIBLE
                && diagnosis.mBinding.tvSafetyWifiBodyguardCheck.getText().toString().endsWith(" ms"));
        // Advances the main looper two more seconds so the summary texts, which are set after the
        // ping result, are in place before they are asserted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("连接正常", diagnosis.mBinding.connectDesc.getText().toString());
        assertEquals(View.VISIBLE, diagnosis.mBinding.connectDesc.getVisibility());
        assertEquals("网络正常", diagnosis.mBinding.networkDesc.getText().toString());
        assertEquals("连接正常", diagnosis.mBinding.signalDesc.getText().toString());
        // The latency row must be digits only, followed by " ms".
        assertTrue(diagnosis.mBinding.tvSafetyWifiBodyguardCheck.getText().toString().matches("\\d+ ms"));
    }

    @Test
    public void reCheckCancelsTheRunningCheck() throws Exception {
        connectedTo("Home");
        NetworkDiagnosisActivity diagnosis = Robolectric.buildActivity(NetworkDiagnosisActivity.class).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // Keeps the first run's trace task and pinger, because clicking re-check replaces these
        // fields with new ones.
        TraceTask firstTask = diagnosis.traceTask;
        Ping firstPing = diagnosis.pinger;
        diagnosis.mBinding.tvResetCheck.performClick();
        // The cancel flag is private, so it is read by reflection; true means the first trace was
        // stopped and did not keep reporting into the new run.
        assertTrue("earlier trace stops reporting", ReflectionHelpers.<Boolean>getField(firstTask, "cancelled"));
        assertTrue("earlier ping stops", ReflectionHelpers.<Boolean>getField(firstPing, "cancelled"));
        diagnosis.finish();
    }
}
