package com.zenvedex.sunk.wifi.twmanager.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvedex.sunk.wifi.TestDevice;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/** S3: app and ad logs kept in the MMKV queue while the server is down and sent with the next upload. */
@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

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
    public void logsQueuedWhileServerIsDownGoOutWhenItAnswers() throws Exception {
        // Just started (app_start_time is now): an ad event is only queued.
        LogManager.appStartTime = 0;
        LogManager.sendAdInfoLog("0", "A2", "4", new MediationAdEcpmInfo("pangle", "1234", "r1"), "splash", "t1");
        assertEquals(1, MmkvUtil.getList("adlog", null).size());

        LogManager.sendAppLog("first", "S1", "1", null);
        TestDevice.waitFor(() -> batch("sendAppLog", "first") != null);

        // First started 20 s ago, and the server goes down.
        MmkvUtil.setLong("app_start_time", System.currentTimeMillis() - 20000);
        LogManager.appStartTime = 0;
        int port = server.port();
        server.stop();
        LogManager.sendAppLog("offline", "S1", "1", "v");
        LogManager.sendAdInfoLog("0", "A3", "4", null, "splash", "t1");
        TestDevice.waitFor(() -> MmkvUtil.getList("applog", null) != null && MmkvUtil.getList("adlog", null).size() == 2);

        server = BackendServer.start(port);
        LogManager.sendAppLog("online", "S1", "1", null);
        LogManager.sendAdInfoLog("0", "A2", "4", null, "splash", "t2");
        TestDevice.waitFor(() -> MmkvUtil.getList("applog", null) == null && MmkvUtil.getList("adlog", null) == null);
        assertTrue(names(batch("sendAppLog", "online"), "eventName").contains("offline"));
        // The new ad event, then the one queued at start and the one queued while down.
        List<String> ads = names(batch("sendAdLog", "t2"), "eventType");
        assertEquals(3, ads.size());
        assertTrue(ads.subList(1, 3).containsAll(List.of("A2", "A3")));
    }

    /** The upload whose first (new) event has the given eventName, or tid for ad logs. */
    private static JSONObject batch(String endpoint, String first) {
        for (JSONObject body : server.received(endpoint)) {
            JSONObject event = body.getJSONArray("logJson").getJSONObject(0);
            if (first.equals(event.getString("eventName")) || first.equals(event.getString("tid"))) {
                return body;
            }
        }
        return null;
    }

    private static List<String> names(JSONObject body, String key) {
        List<String> list = new ArrayList<>();
        JSONArray logs = body.getJSONArray("logJson");
        for (int i = 0; i < logs.size(); i++) {
            list.add(logs.getJSONObject(i).getString(key));
        }
        return list;
    }

}
