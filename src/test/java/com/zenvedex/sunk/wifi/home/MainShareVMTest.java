package com.zenvedex.sunk.wifi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;

import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.TestDevice;
import com.zenvedex.sunk.wifi.entity.UsableWifiBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.BackendServer;

/** J58's backend part: the shared password of a router is looked up by BSSID and saved after a connect. */
@RunWith(RobolectricTestRunner.class)
public class MainShareVMTest {

    private static final String BSSID = "02:00:00:00:00:10";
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
    public void savedPasswordIsFoundByBssid() throws Exception {
        TestDevice.connectedTo("Home-5G", "Office");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainShareVM vm = main.mViewModel;
        Lifecycle lifecycle = main.getLifecycle();

        LiveData<List<UsableWifiBean>> none = vm.getUsableWifiList(BSSID, lifecycle);
        TestDevice.waitFor(() -> none.getValue() != null);
        assertTrue(none.getValue().isEmpty());

        LiveData<Integer> saved = vm.saveWifiPwd(BSSID, "Office", "office-8888", lifecycle);
        TestDevice.waitFor(() -> saved.getValue() != null);

        LiveData<List<UsableWifiBean>> found = vm.getUsableWifiList(BSSID, lifecycle);
        TestDevice.waitFor(() -> found.getValue() != null);
        assertEquals(1, found.getValue().size());
        assertEquals("office-8888", found.getValue().get(0).getPassword());
        assertEquals("Office", found.getValue().get(0).getSsId());
    }

}
