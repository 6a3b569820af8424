package com.zenvedex.sunk.wifi.twmanager.manager;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;
import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.twmanager.bean.AppConfigBean;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.UserUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.BackendServer;

/** S2/S4: the config and risk verdict loaded by the app's start chain, and the device info MainActivity sends. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Robolectric keeps statics between tests: clear the start chain's once-per-process flags as a new process has them. */
    @After
    public void newProcess() {
        SdkInitComManager.isGetOaid = false;
        SdkInitComManager.isSDKInit = false;
        SdkInitComManager.isHCheck = false;
    }

    @Test
    public void appStartLoadsServedConfigAndRiskVerdict() throws Exception {
        // A config stored by an earlier run, everything off; WifiApp.onCreate has started the chain.
        AppConfigUtil.setAppConfig(new AppConfigBean(0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0));
        TestDevice.waitFor(() -> MmkvUtil.getInt("riskstate", 0) != 0);
        assertEquals(-2, MmkvUtil.getInt("riskstate", 0));
        AppConfigBean config = AppConfigUtil.getAppConfig();
        assertEquals(1, config.platformAudit);
        assertEquals(1, config.redPacket);
        assertEquals(1, config.redPacketMain);

        // The same device with USB debugging on is risky.
        Settings.Global.putInt(WifiApp.getContext().getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        UserManager.getInstance().getNewRisk(WifiApp.getContext());
        TestDevice.waitFor(() -> MmkvUtil.getInt("riskstate", 0) == 3);
        List<JSONObject> risk = server.received("getNewRisk");
        assertEquals(true, risk.get(risk.size() - 1).getBoolean("usbDebug"));
    }

    @Test
    public void mainActivitySendsDeviceInfo() throws Exception {
        TestDevice.connectedTo("Home-5G");
        int before = server.received("sendNewInfo").size();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestDevice.waitFor(() -> server.received("sendNewInfo").size() > before);
        JSONObject info = server.received("sendNewInfo").get(before);
        assertEquals(Build.MODEL, info.getString("deviceModel"));
        assertEquals(UserUtil.getDeviceId(WifiApp.getContext()), info.getString("deviceId"));
    }

}
