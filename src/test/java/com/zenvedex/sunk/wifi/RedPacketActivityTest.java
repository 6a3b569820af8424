/*
 * Drives the red-packet screen under Robolectric with no network, reading its bound views, its
 * adapter and the dialogs it holds in public fields. Each test opens a fresh activity through
 * openPage, which also runs the main looper for one simulated second so work the page posts on
 * entry has run. Amounts are checked as displayed text, so the strings follow the page's own
 * formatting, such as 66.0 with one decimal next to 68.26 with two. The first test also shows that
 * the balance and the remaining video count carry over from one opening of the page to the next.
 */
package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.dialog.RetentionDialog;
import com.zenvedex.sunk.wifi.dialog.WithdrawalDialog;
import com.zenvedex.sunk.wifi.home.activity.RedPacketActivity;
import com.zenvedex.sunk.wifi.home.activity.RuleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The red-packet page opened by the floating button: each reward video adds its amount (J33), and
 * withdraw, rules and the retention dialog on leaving (J34).
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest {

    @Before
    public void device() {
        TestDevice.noNetworks();
    }

    @Test
    public void eachVideoAddsItsAmountUntilNoneAreLeftForToday() {
        RedPacketActivity page = openPage();
        // The reward dialog is up as soon as the page opens; 66.0 plus the 34.00 the hint names
        // gives a withdrawal line of 100, which is also why the progress bar reads 66.
        assertTrue("first video on entry", page.redPacketDialog.isShowing());
        assertEquals("66.0", text(page.mBinding.tvAmount));
        assertEquals("仅差34.00即可提现!", text(page.mBinding.tvHint));
        assertEquals(66, Math.round(page.mBinding.progress.getProgress()));
        assertEquals("6天后现金失效", text(page.mBinding.tvHintBtm));
        // ×9 is the count of videos still open today, and the adapter already holds one record.
        assertEquals("×9", text(page.mBinding.tvBubble));
        assertEquals(1, page.mAdapter.getData().size());
        assertEquals(30, page.mBinding.noticeView.getChildCount());
        assertTrue(page.mBinding.noticeView.isFlipping());

        // Clicking the dialog's button plays the next video, and one simulated second lets the
        // delayed update run: 66.0 + 2.26 = 68.26, the bubble drops to ×8, and the newest record
        // sits first in the adapter.
        page.redPacketDialog.findViewById(R.id.ivBtn).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("68.26", text(page.mBinding.tvAmount));
        assertEquals("×8", text(page.mBinding.tvBubble));
        assertEquals(2, page.mAdapter.getData().size());
        assertEquals(2.26, page.mAdapter.getData().get(0).amount, 0);
        assertEquals("恭喜获得 2.26元", text(page.redPacketDialog.tvTitle));

        // Eight more clicks use up the rest: ×8 minus 8 leaves ×0, and the adapter grows from 2 to
        // 10 records.
        for (int video = 3; video <= 10; video++) {
            page.mBinding.ivBtn.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals("×0", text(page.mBinding.tvBubble));
        String balance = text(page.mBinding.tvAmount);
        // An eleventh click finds no video left, so the next-day dialog appears and neither the
        // balance nor the record count moves.
        page.mBinding.ivBtn.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog nextDay = page.nextDayDialog;
        assertNotNull(nextDay);
        assertTrue(nextDay.isShowing());
        assertEquals("no video, no amount", balance, text(page.mBinding.tvAmount));
        assertEquals(10, page.mAdapter.getData().size());
        // Confirming the next-day dialog closes the page.
        nextDay.findViewById(R.id.tv_confirm).performClick();
        assertTrue(page.isFinishing());

        // A new page opens on the kept state: with no videos left it goes straight to the next-day
        // dialog, and pressing back then leaves without any retention dialog.
        RedPacketActivity again = openPage();
        assertTrue("no video left: tomorrow at once", again.nextDayDialog.isShowing());
        assertEquals(balance, text(again.mBinding.tvAmount));
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("leaves without the retention dialog", again.isFinishing());
        assertNull(shown(RetentionDialog.class));
    }

    @Test
    public void withdrawShowsProgressRulesOpenAndBackAsksToStay() {
        RedPacketActivity page = openPage();
        // The entry reward dialog is closed before the page's own buttons are used.
        page.redPacketDialog.dismiss();

        page.mBinding.tvWithdrawal.performClick();
        // The withdrawal dialog repeats the balance and the gap, 100 − 66.0 = 34.00; its continue
        // button closes it and plays another video, raising the balance to 68.26.
        WithdrawalDialog withdrawal = shown(WithdrawalDialog.class);
        assertEquals("66.0", text(withdrawal.tvAmount));
        assertEquals("仅差34.00元", text(withdrawal.tvGap));
        withdrawal.findViewById(R.id.tvContinue).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(withdrawal.isShowing());
        assertEquals("another video", "68.26", text(page.mBinding.tvAmount));

        page.mBinding.tvRule.performClick();
        // The rules button starts RuleActivity, and building that activity from the recorded
        // intent checks that it shows the rules string resource.
        Intent rules = shadowOf(page).getNextStartedActivity();
        assertEquals(RuleActivity.class.getName(), rules.getComponent().getClassName());
        RuleActivity rulePage = Robolectric.buildActivity(RuleActivity.class, rules).setup().get();
        assertEquals(rulePage.getString(R.string.red_packet_rules), text(rulePage.findViewById(R.id.tv_rules)));

        // Back with videos still left asks the user to stay: 100 − 68.26 = 31.74 is the amount the
        // retention dialog names, and the page stays open until its leave button is pressed.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        RetentionDialog retention = shown(RetentionDialog.class);
        assertEquals("再获得 31.74元就可以提现了", text(retention.findViewById(R.id.tvHint)));
        assertFalse(page.isFinishing());
        retention.findViewById(R.id.ivLeave).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * setup() takes the activity through create, start and resume; the one-second idle then runs
     * what the page posted on entry.
     */
    private static RedPacketActivity openPage() {
        RedPacketActivity page = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }

    /**
     * Takes Object so it accepts both bound view fields and the View that findViewById returns;
     * anything that is not a TextView throws ClassCastException.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Walks every dialog Robolectric recorded as shown and keeps the last one of the given type
     * that is still on screen, so a dialog closed earlier is skipped; returns null when none
     * matches.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }
}
