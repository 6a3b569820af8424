package com.zenvedex.sunk.wifi.home.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/** J48, the upload step: a downloaded file goes to the server, which answers where it lies. */
@RunWith(RobolectricTestRunner.class)
public class NetSpeedActivityTest {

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
    public void uploadedFileIsStoredWhereTheServerSays() throws Exception {
        NetSpeedActivity activity = Robolectric.buildActivity(NetSpeedActivity.class).setup().get();
        // Stop the automatic ping and download phases; only the upload step is run here.
        activity.mBinding.tvTesting.performClick();
        byte[] bytes = new byte[64 * 1024];
        new Random(7).nextBytes(bytes);
        File file = new File(activity.getExternalFilesDir(null), "down.jpg");
        Files.write(file.toPath(), bytes);

        AtomicBoolean done = new AtomicBoolean();
        activity.upload(file.getPath(), t -> done.set(true));
        waitFor(done::get);
        String where = activity.mViewModel.uploadData.getValue();
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(where)));
        assertEquals(where, server.received("picture").get(0).getString("path"));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
