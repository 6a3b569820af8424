/*
 * Tests TestSpeedActivity, the per-category latency screen. Each scenario tile on the Tools tab
 * opens it with an int "type" extra, which picks the title and the number of app rows. Tapping a
 * row pings that app's host and writes either a millisecond delay or a timed-out marker into its
 * TestSpeedBean and row, while the help icon opens TestSpeedHelpDialog. Every screen is built
 * through open(), which records its controller so that close() can destroy it after each test.
 */
package com.zenvedex.sunk.wifi.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.databinding.FragmentToolsBinding;
import com.zenvedex.sunk.wifi.dialog.TestSpeedHelpDialog;
import com.zenvedex.sunk.wifi.entity.TestSpeedBean;
import com.zenvedex.sunk.wifi.tools.activity.TestSpeedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestSpeedActivityTest {

    /**
     * Holds the controllers of screens opened in the current test; JUnit creates a new instance
     * per test, so the list starts empty each time.
     */
    private final List<ActivityController<TestSpeedActivity>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<TestSpeedActivity> screen : opened) {
            // Destroying each screen runs its teardown before the next test starts.
            screen.destroy();
        }
    }

    @Test
    public void toolsScenarioEntriesOpenTheLatencyTestOfTheirCategory() {
        TestDevice.noNetworks();
        ActivityController<MainActivity> main = ToolsTab.startTools();
        FragmentToolsBinding tools = ToolsTab.tools(main).mBinding;
        View[] entries = {tools.tvLive, tools.tvShop, tools.tvVideo, tools.tvGame, tools.tvNews};
        StringBuilder shown = new StringBuilder();
        for (View entry : entries) {
            Intent intent = ToolsTab.click(main.get(), entry);
            TestSpeedActivity test = open(intent);
            // Each entry appends its type, title and row count with no separators, then a space,
            // for example "0直播测速8 ".
            shown.append(intent.getIntExtra("type", -1)).append(test.titleBarBinding.actvCenterTitle.getText())
                    .append(test.mBinding.recyclerView.getAdapter().getItemCount()).append(' ');
        }
        // The five tiles give types 0 to 4 in order, with 8, 9, 6, 10 and 8 rows.
        assertEquals("0直播测速8 1购物测速9 2视频测速6 3游戏测速10 4资讯测速8 ", shown.toString());
    }

    @Test
    public void tappingAnAppPingsItsHostAndShowsTheDelay() throws Exception {
        TestSpeedActivity test = open(new Intent().putExtra("type", 3));
        TestSpeedBean game = (TestSpeedBean) test.mAdapter.getData().get(0);
        TextView speed = test.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSpeed);
        // Before any tap the first row of type 3 shows "-ms" as its delay.
        assertEquals("王者荣耀 -ms", game.getName() + " " + speed.getText());

        test.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The bean's speed ends with "ms" once the ping finishes; idling the looper then applies
        // any queued row update before the view is read.
        TestDevice.waitFor(() -> game.getSpeed().endsWith("ms"));
        ShadowLooper.idleMainLooper();

        TextView shown = test.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSpeed);
        assertTrue(shown.getText().toString(), shown.getText().toString().matches("\\d+ms"));
        // Untapped rows keep an empty speed, so only the tapped row was pinged.
        assertEquals("", ((TestSpeedBean) test.mAdapter.getData().get(1)).getSpeed());
    }

    @Test
    public void aHostNameThatCannotBeResolvedShowsTheRowTimedOut() throws Exception {
        TestSpeedActivity test = open(new Intent().putExtra("type", 3));
        TestSpeedBean game = (TestSpeedBean) test.mAdapter.getData().get(0);
        // The .invalid top-level domain is reserved and never resolves, so this link forces the
        // failure path.
        game.link = "https://unknown.invalid";
        click(test, 0);
        TestDevice.waitFor(() -> "超时".equals(game.getSpeed()));
        ShadowLooper.idleMainLooper();
        TextView shown = test.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvSpeed);
        assertEquals("超时", shown.getText().toString());
    }

    @Test
    public void helpIconShowsTheHelpUntilClosed() {
        TestSpeedActivity test = open(new Intent().putExtra("type", 0));
        test.titleBarBinding.llcRight.performClick();
        ShadowLooper.idleMainLooper();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof TestSpeedHelpDialog);
        assertTrue(help.isShowing());
        help.findViewById(R.id.tvClose).performClick();
        assertFalse(help.isShowing());
    }

    private static void click(TestSpeedActivity test, int row) {
        test.mBinding.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * Every screen goes through here so that close() can destroy it after the test.
     */
    private TestSpeedActivity open(Intent intent) {
        ActivityController<TestSpeedActivity> controller = Robolectric.buildActivity(TestSpeedActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }
}
