/*
 * Runs the app's launch path under Robolectric and writes a PNG of each screen it reaches.
 * BackendServer is started once for the class and stopped after it, so the app's network calls
 * during start-up have something to reach. The test builds SplashActivity and advances the main
 * looper until the splash hands over. It then builds MainActivity from the intent the splash
 * started and clicks each tab button in turn, with save() rendering the window after each step.
 */
package com.zenvedex.sunk.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenvedex.sunk.wifi.app.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.BackendServer;

/**
 * The README's start command: the Application from the manifest, the launcher, the splash screen, then
 * MainActivity with its three tabs, each screen printed and saved as a PNG to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStartTest {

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
    public void launcherReachesMainActivityWithItsTabs() throws Exception {
        // Robolectric creates the Application named in the manifest before the test body runs, so
        // its instance must already be set here.
        assertTrue(WifiApp.getInstance() != null);
        TestDevice.connectedTo("Home-5G", "Office", "Cafe-Free");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "1-splash");
        // Six seconds of main-looper time let the splash's hand-over run; the intent it started is
        // then read from the shadow and must name MainActivity.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so whatever extras it carries reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String[] tabs = {"home", "tools", "mine"};
        View[] buttons = {main.mBinding.rbHome, main.mBinding.rbTools, main.mBinding.rbMine};
        // tabs[i], buttons[i] and pager page i line up: home must show page 0, tools page 1 and
        // mine page 2.
        for (int i = 0; i < tabs.length; i++) {
            buttons[i].performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(i, main.mBinding.viewPager.getCurrentItem());
            save(main, "2-main-" + tabs[i]);
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        // Pending layout and posted work run first, so the drawing shows the current state.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + name + " (" + activity.getClass().getSimpleName() + ")");
        // With the class qualifiers the window is 720×1480 px (360×740 dp at xhdpi's factor of 2);
        // the 1 px floor covers a window not yet laid out, since createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
