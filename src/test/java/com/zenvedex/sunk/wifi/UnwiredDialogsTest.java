/*
 * Builds dialogs in a plain activity, sets their public fields the way a caller would, shows them,
 * and checks their text and listener calls. The contact test runs once per contact type, each with
 * a fresh dialog and a fresh list of recorded calls, so one type's click cannot count for another.
 * The second test keeps a single call list for two dialogs and checks the whole sequence at the
 * end.
 */
package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.dialog.ContactServiceDialog;
import com.zenvedex.sunk.wifi.dialog.HomeGetRewardDialog;
import com.zenvedex.sunk.wifi.dialog.HomeRedPacketDialog;
import com.zenvedex.sunk.wifi.entity.AppCsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog classes nothing creates yet (J50, J51), shown as a caller would create them.
 */
@RunWith(RobolectricTestRunner.class)
public class UnwiredDialogsTest {

    @Test
    public void contactServiceShowsNumberHoursAndKindOfContact() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppCsBean bean = new AppCsBean();
        bean.val = "800123456";
        bean.startTime = "09:00";
        bean.endTime = "18:00";
        // Each row holds the type code, the title expected for it and the contact button text
        // expected for it.
        String[][] kinds = {{"1", "官方客服QQ号", "联系"}, {"2", "官方客服手机号", "复制"}, {"3", "官方客服电话", "复制"}};
        for (String[] kind : kinds) {
            List<String> contacted = new ArrayList<>();
            ContactServiceDialog dialog = new ContactServiceDialog(activity);
            // Set before show() so the text checked below comes from this bean and this type.
            dialog.bean = bean;
            dialog.type = Integer.parseInt(kind[0]);
            dialog.contactServiceClickListener = () -> contacted.add(kind[0]);
            dialog.show();
            assertEquals(kind[1], text(dialog, R.id.title));
            assertEquals("800123456", text(dialog, R.id.tvNumber));
            assertEquals("客服在线时间：09:00~18:00", text(dialog, R.id.tvTime));
            assertEquals(kind[2], text(dialog, R.id.tvContact));
            TextView number = dialog.findViewById(R.id.tvNumber);
            // Only type 1 puts an icon to the left of the number; the other types leave that
            // drawable empty.
            if (dialog.type == 1) {
                assertNotNull("QQ icon", number.getCompoundDrawables()[0]);
            } else {
                assertNull(number.getCompoundDrawables()[0]);
            }
            // One click on the contact button calls the listener exactly once for this type and
            // closes the dialog.
            dialog.findViewById(R.id.tvContact).performClick();
            assertEquals(List.of(kind[0]), contacted);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void homeRedPacketAndRewardDialogsCallTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();

        HomeRedPacketDialog redPacket = new HomeRedPacketDialog(activity);
        redPacket.onLoadADClickListener = () -> calls.add("loadAD");
        redPacket.show();
        // The close icon and the background both dismiss the dialog; only one of these two clicks
        // calls the load listener, since the list ends with a single loadAD.
        redPacket.findViewById(R.id.ivClose).performClick();
        assertFalse(redPacket.isShowing());
        redPacket.show();
        redPacket.findViewById(R.id.bg).performClick();
        assertFalse(redPacket.isShowing());

        HomeGetRewardDialog reward = new HomeGetRewardDialog(activity);
        reward.onContinueClickListener = () -> calls.add("continue");
        reward.show();
        // tvContinue is a public field, so it is clicked directly rather than looked up by id.
        reward.tvContinue.performClick();
        assertFalse(reward.isShowing());
        // The order shows that the reward dialog's listener ran after the red-packet dialog's
        // listener.
        assertEquals(List.of("loadAD", "continue"), calls);
    }

    private static String text(ContactServiceDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
