/*
 * Drives PingCheckActivity through two ping runs, opens PingHistoryActivity from the title bar's
 * history icon, and checks that the runs are listed newest first. It then checks that confirming
 * delete clears both the list and the JSON stored under "ping_check_data". The setup connects the
 * test device to a Wi-Fi network and removes that key, so each run starts from an empty history.
 * saved() counts stored runs by parsing that JSON as a list, and assertEmptyView checks the
 * placeholder shown when nothing is stored.
 */
package com.zenvedex.sunk.wifi.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.google.gson.Gson;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.databinding.ActivityPingCheckBinding;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** J31, J32: the ping history lists the saved runs, and delete empties it. */
@RunWith(RobolectricTestRunner.class)
public class PingHistoryActivityTest {

    @Before
    public void device() throws Exception {
        TestDevice.connectedTo("Home-5G");
        // Without removing the key, runs saved by an earlier test would push saved() past the
        // counts awaited below.
        MmkvUtil.remove("ping_check_data");
    }

    @Test
    public void historyOfTwoRunsListsTwoRowsAndDeleteEmptiesIt() throws Exception {
        PingCheckActivity ping = Robolectric.buildActivity(PingCheckActivity.class).setup().get();
        ActivityPingCheckBinding b = ping.mBinding;
        // The first run is only started once tvNetRecive shows something other than "0".
        TestDevice.waitFor(() -> !"0".equals(b.tvNetRecive.getText().toString()));
        b.btnPingCheck.performClick();
        // This first run uses the screen's default address, which the history check below expects
        // at index 1.
        TestDevice.waitFor(() -> saved() == 1);
        b.edUrl.setText("localhost");
        Thread.sleep(600);
        // After the address change the button is clicked, tvNetRecive is awaited, and the button
        // is clicked again; only saved() reaching 2 confirms the second run was stored.
        b.btnPingCheck.performClick();
        TestDevice.waitFor(() -> !"0".equals(b.tvNetRecive.getText().toString()));
        Thread.sleep(600);
        b.btnPingCheck.performClick();
        TestDevice.waitFor(() -> saved() == 2);

        b.includedTitle.acivHistoryImage.performClick();
        // The intent that the history icon started is replayed into a new activity, so the history
        // screen receives exactly what the check screen sent.
        PingHistoryActivity history = Robolectric.buildActivity(PingHistoryActivity.class,
                shadowOf(ping).getNextStartedActivity()).setup().get();
        // Idling the main looper lets posted list updates finish before the adapter is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, history.mBinding.rvPingHistory.getAdapter().getItemCount());
        // Position 0 holds the newest run, so the second address, "localhost", comes first and the
        // default address second.
        View newest = history.mBinding.rvPingHistory.getLayoutManager().findViewByPosition(0);
        assertEquals("localhost", ((TextView) newest.findViewById(R.id.tv_ping_addtess)).getText().toString());
        assertEquals("https://www.baidu.com", history.pingHistoryAdapter.getData().get(1).getUrl());

        // The right title-bar button opens a confirmation dialog, and tv_ok confirms the delete.
        history.titleBarBinding.llcRight.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(0, history.mBinding.rvPingHistory.getAdapter().getItemCount());
        // The delete removes the key instead of storing an empty list, so getString returns the
        // null default.
        assertNull(MmkvUtil.getString("ping_check_data", null));
        assertEmptyView(history);

        // A fresh screen built without an intent shows that the empty state comes from storage and
        // not from the old screen's in-memory list.
        PingHistoryActivity reopened = Robolectric.buildActivity(PingHistoryActivity.class).setup().get();
        assertEquals(0, reopened.mBinding.rvPingHistory.getAdapter().getItemCount());
        assertEmptyView(reopened);
    }

    /**
     * Returns 0 when the key is absent, otherwise the size of the stored JSON array; a two-element
     * array gives 2.
     */
    private static int saved() {
        String json = MmkvUtil.getString("ping_check_data", null);
        return json == null ? 0 : new Gson().fromJson(json, List.class).size();
    }

    /**
     * The placeholder must be shown with its text and the list hidden; isShown is false if the
     * view or any ancestor is not visible.
     */
    private static void assertEmptyView(PingHistoryActivity activity) {
        TextView tip = activity.findViewById(R.id.tv_default_empty_text);
        assertEquals("暂无ping测试记录哦~", tip.getText().toString());
        assertTrue(tip.isShown());
        assertTrue(!activity.mBinding.rvPingHistory.isShown());
    }

}
