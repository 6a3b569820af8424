/*
 * Checks that DownloadManager.add with an empty target directory points targetFilePath at app.apk,
 * the URL's last segment, inside the app's external Downloads folder.
 */
package com.zenvedex.sunk.wifi.utils.download;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void noTargetDirectoryMeansAFileInTheAppsDownloads() {
        // Only the path is read, and add has already set it by the time it returns.
        DownloadManager.getInstance().add("http://127.0.0.1/files/app.apk", "", null, null);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(new File(dir, "app.apk").getPath(), DownloadManager.getInstance().targetFilePath);
    }
}
