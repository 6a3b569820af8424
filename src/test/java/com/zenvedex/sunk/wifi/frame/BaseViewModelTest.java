/*
 * Sends real requests through the view model's API service to a local backend started once for the
 * class. A body is signed and sent unchanged, then sent again with one field altered under the
 * same sign, and finally signed again after a user token has been stored.
 */
package com.zenvedex.sunk.wifi.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenvedex.sunk.wifi.frame.net.Results;
import com.zenvedex.sunk.wifi.twmanager.utils.BaseConstants;
import com.zenvedex.sunk.wifi.widget.SPHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.BackendServer;

/** S5: the request sign covers the body and, for a signed-in user, the token the header carries. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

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
    public void changedBodyIsRefusedAndSignedInRequestsCarryTheToken() {
        BaseViewModel vm = new BaseViewModel();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13812345678");
        // The signed result is the JSON body itself: it is sent as is here and edited with replace
        // below.
        String signed = vm.getSign(params, 0);
        assertEquals(0, send(vm, signed).getCode());
        // Only the phone digits change, while the sign stays the one made for 13812345678, so the
        // server answers 1002 and issues no SMS code for the new number.
        Results<String> changed = send(vm, signed.replace("13812345678", "13912345678"));
        assertEquals(1002, changed.getCode());
        assertNull(server.smsCode("13912345678"));

        // Signed in as LoginVM leaves it: the sign (tokenType -1) includes the token the header sends.
        SPHelper.setString("user_token", "5f1c2a");
        BaseConstants.appToken = "5f1c2a";
        assertEquals(0, send(vm, vm.getSign(params, -1)).getCode());
    }

    private static Results<String> send(BaseViewModel vm, String json) {
        // The body is sent as UTF-8 JSON, and blockingFirst waits for the first response from the
        // RxJava stream.
        MediaType type = MediaType.Companion.parse("application/json;charset=utf-8");
        return vm.apiService.getSmsCode(RequestBody.Companion.create(json, type)).blockingFirst();
    }
}
