/*
 * Checks the signal boost screen and the ripple view it draws. In the first test, one fake
 * installed package must be listed, and a reconnect must not start the result screen twice. Once
 * the timed run ends, the screen finishes and hands the network name to the result screen, which
 * the test then builds from that same intent. The second test drives the ripple view frame by
 * frame in a small square to show that ripples never run out.
 */
package com.zenvedex.sunk.wifi.home;

import static com.zenvedex.sunk.wifi.TestDevice.connectedTo;
import static com.zenvedex.sunk.wifi.home.WifiProtectActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import com.zenvedex.sunk.wifi.home.activity.SignalEnhanceActivity;
import com.zenvedex.sunk.wifi.home.activity.SignalEnhanceResultActivity;
import com.zenvedex.sunk.wifi.widget.RippleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SignalEnhanceActivityTest {

    @Test
    public void enhanceListsInstalledAppsThenShowsTheResultForTheNetwork() throws Exception {
        connectedTo("Home");
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.reader";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        // The source path does not exist, so listing the app must not depend on reading its APK
        // file.
        app.applicationInfo.sourceDir = "/nonexistent/base.apk";
        // Registers the package with Robolectric's package manager, so it is the only installed
        // app the screen can list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);

        SignalEnhanceActivity enhance = Robolectric.buildActivity(SignalEnhanceActivity.class).setup().get();
        // a reconnect while the screen is open reports the connection twice
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The looper has now advanced 1.7 s in total, enough for the app list to be filled.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals("Home", enhance.mBinding.includedTitle.actvCenterTitle.getText().toString());
        assertEquals(1, enhance.appListAdapter.getData().size());
        assertEquals("com.example.reader", enhance.appListAdapter.getData().get(0).appPackageName);
        // The count label must match the single listed app.
        assertEquals("1项", enhance.mBinding.appNum.getText().toString());

        // Advancing 6.2 s more ends the timed run, which finishes this screen and starts the
        // result screen.
        ShadowLooper.idleMainLooper(6200, TimeUnit.MILLISECONDS);
        assertTrue(enhance.isFinishing());
        Intent intent = nextStarted();
        assertEquals(SignalEnhanceResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Home", intent.getStringExtra("wifi_name"));
        // The second connectivity broadcast must not have started a second result screen, so no
        // further intent may be queued.
        assertNull("one result screen", nextStarted());
        // Builds the result screen from the intent that was actually started, so its title comes
        // from the wifi_name extra.
        SignalEnhanceResultActivity result = Robolectric.buildActivity(SignalEnhanceResultActivity.class, intent).setup().get();
        assertEquals("Home", result.mBinding.includedTitle.actvCenterTitle.getText().toString());
    }

    @Test
    public void rippleKeepsSpreadingInASmallView() {
        // 100 px square: a ripple ends at 8/9 of 50 px, before the next one starts at 25 + 75 px
        RippleView ripple = new RippleView(RuntimeEnvironment.getApplication(), null);
        ripple.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ripple.layout(0, 0, 100, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        ripple.draw(canvas);
        // Runs 1000 frames of 5 ms, about 5 s of simulated time, and redraws only when the view
        // has invalidated itself, as a real draw pass would.
        for (int frame = 0; frame < 1000; frame++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
            if (ripple.isDirty()) {
                ripple.draw(canvas);
            }
        }
        // If spawning stopped once the first ripples ended, the list would be empty after this
        // many frames.
        assertFalse(ripple.ripples.isEmpty());
    }
}
