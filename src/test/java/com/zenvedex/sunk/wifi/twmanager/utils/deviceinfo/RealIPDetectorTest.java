/*
 * Checks that a getRealIP call made right after init makes the detector's WebView evaluate a
 * script that calls createOffer with iceRestart set. The script is read back through Robolectric's
 * shadow WebView.
 */
package com.zenvedex.sunk.wifi.twmanager.utils.deviceinfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zenvedex.sunk.wifi.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WebRTC lookup of the device's address (the page's script itself does not run here). */
@RunWith(RobolectricTestRunner.class)
public class RealIPDetectorTest {

    @Test
    public void lookupRightAfterInitAsksThePageForNewCandidates() throws Exception {
        // inited is static, so it is reset here; a value left by an earlier test in the same
        // process would otherwise carry over.
        RealIPDetector.inited = false;
        RealIPDetector detector = new RealIPDetector();
        detector.init(RuntimeEnvironment.getApplication());
        detector.getRealIP(ip -> { });
        // The wait covers webView still being null and no script having been evaluated yet.
        TestDevice.waitFor(() -> detector.webView != null
                && shadowOf(detector.webView).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(detector.webView).getLastEvaluatedJavascript().contains("createOffer({iceRestart:true})"));
    }
}
