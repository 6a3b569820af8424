/*
 * Fills in FeedBackActivity's content and contact fields, submits them, and waits for the screen
 * to finish. It then checks the success toast and that the local BackendServer recorded a
 * "feedback" request carrying both values under "content" and "phone".
 */
package com.zenvedex.sunk.wifi.me;

import static org.junit.Assert.assertEquals;

import com.zenvedex.sunk.wifi.TestDevice;
import com.alibaba.fastjson.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import standin.BackendServer;

/** J42: feedback sent from its screen reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Started once before the class's single test and stopped after it.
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
    public void feedbackIsStoredByTheServer() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.mBinding.etSuggestionContent.setText("测速结果偏低");
        activity.mBinding.etAddress.setText("13812345678");
        activity.mBinding.tvCommitInfo.performClick();
        // The screen finishing is the sign that the submit round trip has completed.
        TestDevice.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first body recorded for "feedback"; this server only lives for this class, so that
        // body is this test's submission.
        JSONObject feedback = server.received("feedback").get(0);
        assertEquals("测速结果偏低", feedback.getString("content"));
        assertEquals("13812345678", feedback.getString("phone"));
    }

}
