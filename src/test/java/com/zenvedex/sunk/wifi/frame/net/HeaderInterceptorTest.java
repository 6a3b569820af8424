/*
 * Puts HeaderInterceptor ahead of an interceptor that records the token header and then throws, so
 * no request reaches the network. The IOException must reach the caller with its message intact,
 * and the recorded list must hold a single entry carrying the stored token, which rules out a
 * second attempt with or without headers.
 */
package com.zenvedex.sunk.wifi.frame.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zenvedex.sunk.wifi.widget.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {

    @Test
    public void failedRequestIsReportedNotResentWithoutHeaders() {
        // Stored before the call so the header interceptor has a token to add.
        SPHelper.setString("user_token", "5f1c2a");
        List<String> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(chain -> {
                    sent.add(chain.request().header("token"));
                    throw new IOException("network down");
                })
                .build();
        try {
            client.newCall(new Request.Builder().url("http://127.0.0.1/api").build()).execute();
            // Reached only if execute returns normally, which the throwing interceptor prevents.
            fail("the failure reaches the caller");
        } catch (IOException e) {
            assertEquals("network down", e.getMessage());
        }
        assertEquals(List.of("5f1c2a"), sent);
    }
}
