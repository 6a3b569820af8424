package com.zenvedex.sunk.wifi.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.databinding.ActivityPingCheckBinding;
import com.zenvedex.sunk.wifi.entity.SavePingBean;
import com.zenvedex.sunk.wifi.tools.ToolsFragment;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** J13, J29, J30: the ping test opened from the Tools tab, pinging two hosts of this machine. */
@RunWith(RobolectricTestRunner.class)
public class PingCheckActivityTest {

    @Before
    public void device() throws Exception {
        TestDevice.connectedTo("Home-5G");
        MmkvUtil.remove("ping_check_data");
    }

    @Test
    public void pingsTheDefaultHostThenAnEditedOneAndSavesEachRun() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.rbTools.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((ToolsFragment) main.fragments.get(1)).mBinding.tvPing.performClick();
        PingCheckActivity ping = Robolectric.buildActivity(PingCheckActivity.class, started(main, PingCheckActivity.class))
                .setup().get();
        ActivityPingCheckBinding b = ping.mBinding;

        // The default https://www.baidu.com: its name resolves to 127.0.0.1 through the JVM hosts file.
        TestDevice.waitFor(() -> number(b.tvNetRecive) >= 2);
        assertEquals("测试地址 https://www.baidu.com", text(b.tvUrl));
        assertTrue(b.rvPing.getAdapter().getItemCount() >= 2);

        // Opening the URL editor hides the results, shows the input and saves the run so far.
        b.includedTitle.acivModifyImage.performClick();
        assertEquals(View.VISIBLE, b.inputUrlLayout.getVisibility());
        assertEquals(View.GONE, b.llcPingLayout.getVisibility());
        TestDevice.waitFor(() -> history().size() == 1);
        SavePingBean first = history().get(0);
        assertEquals("https://www.baidu.com", first.getUrl());
        assertEquals(text(b.tvNetSend), first.getSendPing());
        assertEquals(first.getSendPing(), first.getReceivePing());
        // Every sent ping was answered, so the loss is 0.00%.
        assertEquals("0.00%", first.getLoss());

        b.edUrl.setText("127.0.0.2");
        b.btnPingCheck.performClick();
        assertEquals("停止", text(b.btnPingCheck));
        assertEquals(View.VISIBLE, b.llcPingLayout.getVisibility());
        TestDevice.waitFor(() -> number(b.tvNetRecive) >= 2);
        assertEquals("测试地址 127.0.0.2", text(b.tvUrl));
        // A second tap stops the run, which lands at index 0 of history, ahead of the first.
        b.btnPingCheck.performClick();
        assertEquals("ping测试", text(b.btnPingCheck));
        TestDevice.waitFor(() -> history().size() == 2);
        SavePingBean second = history().get(0);
        assertEquals("127.0.0.2", second.getUrl());
        assertEquals(second.getSendPing(), second.getReceivePing());
        assertTrue(Integer.parseInt(second.getSendPing()) >= 2);
        assertEquals("0.00%", text(b.tvNetLoss));
        // For any non-empty run, max ≥ avg ≥ min must hold.
        assertTrue(second.getMax() >= second.getAvg() && second.getAvg() >= second.getMin());
    }

    @Test
    public void aRunStoppedJustBeforeANewOneKeepsItsOwnEntryAndAnUnknownHostEndsItsRun() throws Exception {
        PingCheckActivity ping = Robolectric.buildActivity(PingCheckActivity.class).setup().get();
        ActivityPingCheckBinding b = ping.mBinding;
        TestDevice.waitFor(() -> number(b.tvNetRecive) >= 2);
        b.btnPingCheck.performClick();
        // The send count on screen at the moment of stopping; the saved entry may count more if a
        // reply landed after it was read.
        int shown = number(b.tvNetSend);
        // a new run at once, before the stopped run's finish reaches the screen
        b.edUrl.setText("127.0.0.2");
        // Resets ClickDelay's last click time so the next click, made at once, is not dropped as
        // coming too soon after the previous one.
        ClickDelay.lastClickTime = 0;
        b.btnPingCheck.performClick();
        TestDevice.waitFor(() -> history().size() == 1);
        SavePingBean stopped = history().get(0);
        assertEquals("https://www.baidu.com", stopped.getUrl());
        assertTrue(Integer.parseInt(stopped.getSendPing()) >= shown);
        assertEquals(stopped.getSendPing(), stopped.getReceivePing());
        assertEquals("0.00%", stopped.getLoss());
        TestDevice.waitFor(() -> number(b.tvNetRecive) >= 2);
        assertEquals("测试地址 127.0.0.2", text(b.tvUrl));

        b.btnPingCheck.performClick();
        b.edUrl.setText("no-such-host.invalid");
        ClickDelay.lastClickTime = 0;
        b.btnPingCheck.performClick();
        TestDevice.waitFor(() -> "ping测试".equals(text(b.btnPingCheck)));
        assertEquals("无法ping通该地址", ShadowToast.getTextOfLatestToast());
    }

    private static List<SavePingBean> history() {
        String json = MmkvUtil.getString("ping_check_data", null);
        // A missing key gives an empty list; otherwise the TypeToken supplies the
        // List<SavePingBean> type that Gson needs for a generic list.
        return json == null ? new ArrayList<>()
                : new Gson().fromJson(json, new TypeToken<List<SavePingBean>>() { }.getType());
    }

    private static int number(TextView view) {
        // Throws NumberFormatException if the view does not hold a plain integer.
        return Integer.parseInt(text(view));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Drains the started-intent queue until the named class appears, dropping other intents on the
     * way, and fails the test if it never does.
     */
    private static Intent started(Activity activity, Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

}
