package com.zenvedex.sunk.wifi.twmanager.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import com.zenvedex.sunk.wifi.TestDevice;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.zenvedex.sunk.wifi.twmanager.api.Api;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    @Test
    public void adEventsQueuedDuringAnUploadAreKept() throws Exception {
        MmkvUtil.setLong("app_start_time", System.currentTimeMillis() - 20000);
        LogManager.appStartTime = 0;
        // An ad event queued while an upload is in flight stays when that upload succeeds ...
        int ok = logged("sendAdLog-onSuccess");
        LogManager.sendAdInfoLog("0", "A2", "4", null, "splash", "t1");
        LogManager.sendAdLog("0", "A5", "4", "splash", "q1");
        TestDevice.waitFor(() -> logged("sendAdLog-onSuccess") > ok);
        assertEquals(Set.of("q1"), stored("adlog", "tid"));

        // ... and when it fails.
        int failed = logged("sendAdLog-onFailure");
        int port = server.port();
        server.stop();
        LogManager.sendAdInfoLog("0", "A3", "4", null, "splash", "t2");
        LogManager.sendAdLog("0", "A5", "4", "splash", "q2");
        TestDevice.waitFor(() -> logged("sendAdLog-onFailure") > failed);
        server = BackendServer.start(port);
        assertEquals(Set.of("q1", "q2", "t2"), stored("adlog", "tid"));
    }

    @Test
    public void appEventsStoredDuringAnUploadAreKept() throws Exception {
        Api.getApiService(); // made while the server's address is set
        int port = server.port();
        server.stop();
        // Two events sent while the server is down: both are stored.
        LogManager.sendAppLog("b1", "S1", "1", null);
        LogManager.sendAppLog("b2", "S1", "1", null);
        TestDevice.waitFor(() -> stored("applog", "eventName").containsAll(Set.of("b1", "b2")));

        // A third fails and is stored while the next upload is pending; that upload then succeeds.
        LogManager.sendAppLog("b3", "S1", "1", null);
        for (int i = 0; i < 250 && shadowMainLooper().isIdle(); i++) {
            Thread.sleep(20);
        }
        server = BackendServer.start(port);
        LogManager.sendAppLog("online", "S1", "1", null);
        TestDevice.waitFor(() -> batch("sendAppLog", "online") != null && !stored("applog", "eventName").contains("b1"));
        assertTrue(stored("applog", "eventName").contains("b3"));
    }

    private static int logged(String prefix) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cccccc")) {
            if (item.msg.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    /** The given field of each event stored under the key. */
    private static Set<String> stored(String key, String field) {
        Set<String> set = new HashSet<>();
        for (String str : MmkvUtil.getList(key, new HashSet<>())) {
            set.add(JSON.parseObject(str).getString(field));
        }
        return set;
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
