/*
 * Robolectric tests that drive the Wi-Fi bodyguard flow across its two screens:
 * WifiProtectActivity, which needs a connection and location permission before it offers
 * protection, and WifiProtectActivity2, which shows or ends that protection. The screens share
 * state only through MMKV keys: wifi_protect_name holds the protected network, wifi_protect_time
 * holds when protection began, and apply_count counts location denials. Tests seed or read those
 * keys directly. They follow launches through nextStarted, which takes one intent at a time from
 * the application's started-activity queue, so earlier launches must be consumed or cleared before
 * a later one is checked. Dialogs are found by a view id they contain.
 */
package com.zenvedex.sunk.wifi.home;

import static com.zenvedex.sunk.wifi.home.HomeFragmentTest.click;
import static com.zenvedex.sunk.wifi.home.HomeFragmentTest.findDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity2;
import com.zenvedex.sunk.wifi.me.MineFragment;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WifiProtectActivityTest {

    /**
     * One day in milliseconds (24 × 3600 × 1000 = 86,400,000), used to backdate wifi_protect_time
     * by two and four days.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void bodyguardFromTheMineTabNeedsWifiThenProtectsTheConnectedNetwork() throws Exception {
        // Starts with no network and with both location permissions granted, so the first tap
        // fails only for want of Wi-Fi, not for permission.
        TestDevice.noNetworks();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper's tasks due in the next three seconds so MainActivity's posted work
        // is done before its fragments are clicked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Index 2 of fragments is the Mine tab; its protect entry launches WifiProtectActivity,
        // which is then built from that same intent.
        click(((MineFragment) main.fragments.get(2)).mBinding.tvProtect);
        Intent intent = nextStarted();
        assertEquals(WifiProtectActivity.class.getName(), intent.getComponent().getClassName());
        WifiProtectActivity protect = Robolectric.buildActivity(WifiProtectActivity.class, intent).setup().get();

        click(protect.mBinding.dctvProtect);
        // With no connection the tap shows only a tip dialog, and its confirm button leads to the
        // system Wi-Fi settings.
        Dialog tip = findDialog(R.id.desc);
        assertEquals("您当前未连接wifi，请连接wifi后使用此功能！", ((TextView) tip.findViewById(R.id.desc)).getText().toString());
        tip.findViewById(R.id.tv_confirm).performClick();
        // Advances the main looper 600 ms so the confirm's follow-up has run before the started
        // intent is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());

        // joined in the system settings, then back
        TestDevice.connectedTo("Home");
        // Sends the network state broadcast so receivers registered for it see the new connection
        // before the next tap.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        click(protect.mBinding.dctvProtect);
        // A tip dialog with R.id.desc still comes first; with Wi-Fi and permission present, its
        // confirm opens the bodyguard confirm dialog, whose text quotes the network name.
        findDialog(R.id.desc).findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = findDialog(R.id.tv_ok);
        assertTrue(((TextView) confirm.findViewById(R.id.tv_content)).getText().toString().startsWith("是否对\"Home\"开启保镖?"));
        confirm.findViewById(R.id.tv_ok).performClick();

        // Confirming stores the network name, starts the status screen and finishes this one.
        assertEquals("Home", MmkvUtil.getString("wifi_protect_name", null));
        assertEquals(WifiProtectActivity2.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(protect.isFinishing());
    }

    @Test
    public void afterTwoLocationDenialsTheBodyguardSendsToSettings() throws Exception {
        // Connected, but no location permission has been granted, so each confirm of the tip asks
        // for it.
        TestDevice.connectedTo("Home");
        WifiProtectActivity protect = Robolectric.buildActivity(WifiProtectActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            click(protect.mBinding.dctvProtect);
            findDialog(R.id.desc).findViewById(R.id.tv_confirm).performClick();
            ShadowLooper.idleMainLooper();
            // Replays the activity's last permission request and answers it with two denials.
            ShadowActivity.PermissionsRequest request = shadowOf(protect).getLastRequestedPermission();
            protect.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            ShadowLooper.idleMainLooper();
        }
        // Each denial raises apply_count by one, and after two denials nothing has been protected.
        assertEquals(2, MmkvUtil.getInt("apply_count", 0));
        assertNull("nothing protected", MmkvUtil.getString("wifi_protect_name", null));

        click(protect.mBinding.dctvProtect);
        findDialog(R.id.desc).findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // Drops earlier launches so nextStarted below returns the settings intent and not one left
        // over from the loop.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With apply_count at 2, the third tap shows an AlertDialog instead of another request;
        // its positive button opens this app's details in system settings.
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings.isShowing());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        // location granted there: the next tap offers the bodyguard instead of the settings again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Once the permission is held, the tap reaches the confirm dialog (R.id.tv_ok) although
        // apply_count is still 2.
        click(protect.mBinding.dctvProtect);
        findDialog(R.id.desc).findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(findDialog(R.id.tv_ok));
    }

    @Test
    public void statusWithNoProtectedNetworkClosesWithoutStartingProtection() {
        // No wifi_protect_name is stored, so the status screen finishes during setup, writes no
        // start time and creates no countdown handler.
        WifiProtectActivity2 status = Robolectric.buildActivity(WifiProtectActivity2.class).setup().get();
        assertTrue(status.isFinishing());
        assertEquals(0, MmkvUtil.getLong("wifi_protect_time", 0));
        assertNull(status.countDownHandler);
    }

    @Test
    public void statusCountsProtectedDaysAndExpiresAfterThree() {
        // Only the name is seeded; the first opening writes wifi_protect_time itself, which the >
        // 0 check below confirms.
        MmkvUtil.setString("wifi_protect_name", "Home");
        WifiProtectActivity2 first = Robolectric.buildActivity(WifiProtectActivity2.class).setup().get();
        assertEquals("Home", first.mBinding.includedTitle.actvCenterTitle.getText().toString());
        assertEquals("已保护1天", first.mBinding.tvProtectDayNum.getText().toString());
        // The expected next login date is today plus three days, formatted M/d.
        String next = DateUtil.date2Str(DateUtil.rollDay(new Date(), 3), "M/d");
        assertEquals("下次登录时间：" + next + "前", first.mBinding.tvNextLoginTime.getText().toString());
        assertTrue(MmkvUtil.getLong("wifi_protect_time", 0) > 0);
        // After nine seconds of looper time, ivFun3Finish has become visible.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(android.view.View.VISIBLE, first.mBinding.ivFun3Finish.getVisibility());

        // A start two days back shows a count of 2, where a fresh start showed 1.
        MmkvUtil.setLong("wifi_protect_time", System.currentTimeMillis() - 2 * DAY);
        WifiProtectActivity2 third = Robolectric.buildActivity(WifiProtectActivity2.class).setup().get();
        assertEquals("已保护2天", third.mBinding.tvProtectDayNum.getText().toString());

        // Four days back is past the limit: the screen clears both keys, relaunches
        // WifiProtectActivity with the name under wifi_name, and finishes.
        MmkvUtil.setLong("wifi_protect_time", System.currentTimeMillis() - 4 * DAY);
        // Drops the launches from the earlier openings so nextStarted returns the expiry relaunch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WifiProtectActivity2 expired = Robolectric.buildActivity(WifiProtectActivity2.class).setup().get();
        Intent intent = nextStarted();
        assertEquals(WifiProtectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Home", intent.getStringExtra("wifi_name"));
        assertNull(MmkvUtil.getString("wifi_protect_name", null));
        assertEquals(0, MmkvUtil.getLong("wifi_protect_time", 0));
        assertTrue(expired.isFinishing());
    }

    @Test
    public void cancelRemovesTheBodyguard() {
        // Seeds a protection that started now so the screen stays open.
        MmkvUtil.setString("wifi_protect_name", "Home");
        MmkvUtil.setLong("wifi_protect_time", System.currentTimeMillis());
        WifiProtectActivity2 status = Robolectric.buildActivity(WifiProtectActivity2.class).setup().get();
        // The title's dctvCancle button asks for confirmation; confirming clears both keys, shows
        // a toast and finishes the screen.
        click(status.mBinding.includedTitle.dctvCancle);
        Dialog confirm = findDialog(R.id.tv_ok);
        confirm.findViewById(R.id.tv_ok).performClick();

        assertNull(MmkvUtil.getString("wifi_protect_name", null));
        assertEquals(0, MmkvUtil.getLong("wifi_protect_time", 0));
        assertEquals("已取消保护", ShadowToast.getTextOfLatestToast());
        assertTrue(status.isFinishing());
    }

    /**
     * Removes and returns the oldest unread intent from the application's started-activity queue,
     * or null when none remain.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
