/*
 * Signs a phone number in through LoginActivity against a local BackendServer, then opens
 * CancelActivity directly and confirms its cancel dialog. It checks that the login flag and stored
 * phone are cleared, the dialog closes and the screen finishes. A second confirmation then uses
 * the token the server no longer knows, and the test waits for the session-expired toast. The
 * server is started once for the class and stopped after its tests.
 */
package com.zenvedex.sunk.wifi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zenvedex.sunk.wifi.TestDevice;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.BackendServer;

/** J49: cancel the signed-in account (the screen has no entry in the app, so it is started directly). */
@RunWith(RobolectricTestRunner.class)
public class CancelActivityTest {

    private static final String PHONE = "13912345678";
    /**
     * Shared by every test in the class; startServer sets it before any test runs.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void confirmingCancelsTheSignedInUser() throws Exception {
        // Sign-in has to come first so that a token the server accepts exists for the cancel
        // request.
        signIn();
        CancelActivity activity = confirmCancel();
        // The default is true, so the wait only ends once the flag is actually stored as false.
        TestDevice.waitFor(() -> !MmkvUtil.getBoolean("is_login", true));
        // Cancelling stores an empty phone number rather than removing it; otherwise the null
        // default would come back.
        assertEquals("", MmkvUtil.getString("phone_num", null));
        assertFalse(activity.mCancelAccDialog.isShowing());
        // Advancing 600 ms of main-looper time lets the delayed finish run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());

        // The server no longer knows the token: a second cancel is refused.
        confirmCancel();
        TestDevice.waitFor(() -> "登录已失效".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds a new screen on each call and presses right_btn in the latest dialog to confirm.
     */
    private CancelActivity confirmCancel() {
        CancelActivity activity = Robolectric.buildActivity(CancelActivity.class).setup().get();
        activity.mBinding.cancelAcc.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.right_btn).performClick();
        return activity;
    }

    /**
     * Requests a code, polls the server until it has issued one for the phone, clicks selectIcon,
     * enters the code and binds, then waits until is_login is stored as true.
     */
    private void signIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.etPhone.setText(PHONE);
        login.mBinding.sendCode.performClick();
        TestDevice.waitFor(() -> server.smsCode(PHONE) != null);
        login.mBinding.selectIcon.performClick();
        login.mBinding.etCode.setText(server.smsCode(PHONE));
        login.mBinding.bindPhone.performClick();
        TestDevice.waitFor(() -> MmkvUtil.getBoolean("is_login", false));
    }

}
