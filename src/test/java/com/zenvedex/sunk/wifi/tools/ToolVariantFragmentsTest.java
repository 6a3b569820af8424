/*
 * Hosts each tool-tab fragment variant (GoldToolFragment, ToolFragmentWJ, ToolFragmentWJHW) in a
 * bare AppCompatActivity and uses routes() to check which screen each tile starts. With Wi-Fi off,
 * the Wi-Fi-dependent tile must start nothing and show the fragment's tip dialog, although the HW
 * variant's speed tile still opens PingCheckActivity. Another test counts receivers for Wi-Fi scan
 * results; it checks that each of the four tool tabs registers one while attached and drops it
 * when removed. Setup allows usage-stats access and connects Wi-Fi before the host is built.
 */
package com.zenvedex.sunk.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.databinding.FragmentGoldToolBinding;
import com.zenvedex.sunk.wifi.databinding.FragmentToolWjBinding;
import com.zenvedex.sunk.wifi.databinding.FragmentToolWjHwBinding;
import com.zenvedex.sunk.wifi.gold.GoldToolFragment;
import com.zenvedex.sunk.wifi.wanjie.ToolFragmentWJ;
import com.zenvedex.sunk.wifi.wanjie.ToolFragmentWJHW;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

/** The tool-tab variants nothing in the app chooses, each hosted in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class ToolVariantFragmentsTest {

    /**
     * Expected routes for the ten tiles, in the order routes() is called; %s is the second tile's
     * screen, which differs by variant. The numbered TestSpeedActivity entries are its type extras
     * 0 to 4, and the trailing space matches routes() output.
     */
    private static final String TOOLS = "TrafficActivity %s WiFiSignalTestActivity DeviceDetailActivity TestSpeedActivity0 "
            + "TestSpeedActivity1 TestSpeedActivity2 TestSpeedActivity3 TestSpeedActivity4 PingCheckActivity ";

    private AppCompatActivity host;

    @Before
    public void device() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the usage-stats app-op to allowed for this app's uid and package, so any check of
        // that op during the tests sees it as granted.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        TestDevice.connectedTo("Home-5G");
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void goldToolTilesOpenTheirTools() {
        GoldToolFragment tab = host(new GoldToolFragment());
        FragmentGoldToolBinding b = tab.mBinding;
        // Both the gold and the WJ variant send the second tile to WiFiInspectActivity.
        assertEquals(String.format(TOOLS, "WiFiInspectActivity"), routes(b.funcDaily, b.funcSpeed, b.funcCengwang,
                b.funcBodyguard, b.tvLive, b.tvShop, b.tvVideo, b.tvGame, b.tvNews, b.tvPing));
        disconnected();
        // With Wi-Fi off, funcCengwang starts nothing here and opens the tip dialog instead.
        assertEquals("- ", routes(b.funcCengwang));
        assertWifiTip(tab.mTipDialog);
    }

    @Test
    public void wanjieToolTilesOpenTheirTools() {
        ToolFragmentWJ tab = host(new ToolFragmentWJ());
        FragmentToolWjBinding b = tab.mBinding;
        assertEquals(String.format(TOOLS, "WiFiInspectActivity"), routes(b.funcDaily, b.funcSpeed, b.funcCengwang,
                b.funcBodyguard, b.tvLive, b.tvShop, b.tvVideo, b.tvGame, b.tvNews, b.tvPing));
        disconnected();
        // In this variant funcSpeed is the tile that is blocked without Wi-Fi.
        assertEquals("- ", routes(b.funcSpeed));
        assertWifiTip(tab.mTipDialog);
    }

    @Test
    public void wanjieHwToolTilesOpenTheirToolsWithPingForSpeed() {
        ToolFragmentWJHW tab = host(new ToolFragmentWJHW());
        FragmentToolWjHwBinding b = tab.mBinding;
        assertEquals(String.format(TOOLS, "PingCheckActivity"), routes(b.funcDaily, b.funcSpeed, b.funcCengwang,
                b.funcBodyguard, b.tvLive, b.tvShop, b.tvVideo, b.tvGame, b.tvNews, b.tvPing));
        disconnected();
        // Here funcSpeed still opens PingCheckActivity without Wi-Fi, while funcCengwang is
        // blocked.
        assertEquals("PingCheckActivity - ", routes(b.funcSpeed, b.funcCengwang));
        assertWifiTip(tab.mTipDialog);
    }

    @Test
    public void toolTabsReleaseTheirWifiWatchWhenRemoved() {
        // Counted relative to receivers already registered; each hosted tab adds one, so four tabs
        // give before + 4.
        int before = wifiReceivers();
        Fragment gold = host(new GoldToolFragment());
        Fragment wanjie = host(new ToolFragmentWJ());
        Fragment wanjieHw = host(new ToolFragmentWJHW());
        Fragment tools = host(new ToolsFragment());
        assertEquals(before + 4, wifiReceivers());
        // Removing all four in one commitNow runs their teardown synchronously, before the count
        // is taken again.
        host.getSupportFragmentManager().beginTransaction().remove(gold).remove(wanjie).remove(wanjieHw).remove(tools)
                .commitNow();
        assertEquals(before, wifiReceivers());
    }

    /**
     * Counts registered receivers whose filter includes SCAN_RESULTS_AVAILABLE_ACTION.
     */
    private static int wifiReceivers() {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Clears the active network and disables Wi-Fi so the tabs see no connection on their next
     * click.
     */
    private static void disconnected() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        TestDevice.wifiManager().setWifiEnabled(false);
    }

    /**
     * commitNow attaches the fragment synchronously, and idling the looper runs anything it posted
     * while being created.
     */
    private <F extends Fragment> F host(F fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** What each click opened: the screen's class (with the "type" extra, if any), "-" for nothing. */
    private String routes(View... views) {
        StringBuilder routes = new StringBuilder();
        for (View view : views) {
            Intent intent = ToolsTab.click(host, view);
            // The regex drops everything up to the last dot, leaving the simple class name, and
            // the type extra is appended when present, so TestSpeedActivity with type 3 gives
            // "TestSpeedActivity3".
            routes.append(intent == null ? "-" : intent.getComponent().getClassName().replaceAll(".*\\.", "")
                    + (intent.hasExtra("type") ? intent.getIntExtra("type", -1) : "")).append(' ');
        }
        return routes.toString();
    }

    /**
     * The tip dialog must be open, with its confirm button labelled for connecting to Wi-Fi.
     */
    private static void assertWifiTip(Dialog tip) {
        assertTrue(tip.isShowing());
        assertEquals("连接wifi", ((TextView) tip.findViewById(R.id.tv_confirm)).getText().toString());
    }
}
