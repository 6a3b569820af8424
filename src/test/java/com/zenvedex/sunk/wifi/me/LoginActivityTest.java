/*
 * Requests an SMS code from LoginActivity against a local BackendServer, then binds first with a
 * wrong code and then with the right one. The wrong code must leave the token, user id and login
 * flag unset. The right code must store the token in SPHelper and Constants.appToken, the user id
 * and phone in MmkvUtil, and then finish the screen. The server lives for the whole class.
 */
package com.zenvedex.sunk.wifi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.Constants;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.widget.SPHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.BackendServer;

/** J46-J47: request an SMS code and sign in with it (the screen has no entry in the app, so it is started directly). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13812345678";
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
    public void codeRequestedThenBoundStoresTheUserAndAWrongCodeStoresNothing() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mBinding.etPhone.setText(PHONE);
        activity.mBinding.sendCode.performClick();
        // The send button is disabled once the countdown starts, and its first tick shows 59
        // seconds left.
        TestDevice.waitFor(() -> !activity.mBinding.sendCode.isEnabled());
        assertEquals("59s重新发送", activity.mBinding.sendCode.getText().toString());
        // The server keeps the code it issued for each phone, so the test reads it directly
        // instead of receiving an SMS.
        String code = server.smsCode(PHONE);
        assertNotNull(code);

        activity.mBinding.selectIcon.performClick();
        // Picks a six-digit code that cannot match the issued one: "000000", or "111111" if the
        // issued code is "000000".
        activity.mBinding.etCode.setText(code.equals("000000") ? "111111" : "000000");
        activity.mBinding.bindPhone.performClick();
        // Bind is enabled again once the failed request returns, and by then the error toast has
        // been shown.
        TestDevice.waitFor(() -> activity.mBinding.bindPhone.isEnabled());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPHelper.getString("user_token", ""));
        assertNull(MmkvUtil.getString("user_id", null));
        assertFalse(MmkvUtil.getBoolean("is_login", false));

        activity.mBinding.etCode.setText(code);
        activity.mBinding.bindPhone.performClick();
        TestDevice.waitFor(() -> MmkvUtil.getBoolean("is_login", false));
        String token = SPHelper.getString("user_token", "");
        assertFalse(token.isEmpty());
        // The stored token and the in-memory Constants.appToken must be the same value.
        assertEquals(token, Constants.appToken);
        assertNotNull(MmkvUtil.getString("user_id", null));
        assertEquals(PHONE, MmkvUtil.getString("phone_num", ""));
        // Advancing 600 ms of main-looper time lets the delayed finish after a successful login
        // run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

}
