/*
 * Downloads one URL into a "test" folder under the app's external Downloads directory, saving it
 * under a timestamped .jpg name. The file is registered with DownloadManager and then started, and
 * the saved path goes to the caller's CallBack when the download finishes.
 */
package com.zenvedex.sunk.wifi.utils.download;

import android.os.Environment;

import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.utils.CallBack;
import com.zenvedex.sunk.wifi.utils.Logs;

import java.io.File;
import java.util.Objects;

public class DownloadUtils {
    public static DownloadUtils mInstance = null;

    public static DownloadUtils getInstance() {
        if (mInstance == null) {
            synchronized (DownloadUtils.class) {
                if (mInstance == null) {
                    mInstance = new DownloadUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * The callback runs only on success. Errors are logged but never reported to the caller, so
     * the caller must not depend on always getting a callback.
     */
    public void download(String imgUrl, CallBack<String> callBack) {
        File externalFilesDir = WifiApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Objects.requireNonNull(externalFilesDir);
        String filePath = externalFilesDir.getAbsolutePath() + "/test/";
        // The name is the current millisecond time, for example "1700000000000.jpg", so two calls
        // in the same millisecond would produce the same name.
        String fileName = System.currentTimeMillis() + ".jpg";
        Logs.e("TAG", filePath + fileName);
        File parentFile = new File(filePath);
        // mkdir creates only the last level, which works because the Downloads directory itself
        // already exists.
        if (!parentFile.exists()) {
            parentFile.mkdir();
        }
        // The listener captures filePath and fileName, so the path handed to the callback matches
        // the target given to add.
        DownloadManager.getInstance().add(imgUrl, filePath, fileName, new DownloadListner() {
            @Override
            public void onFinished() {
                Logs.e("TAG", "下载完成");
                callBack.accpt(filePath + fileName);
            }

            @Override
            public void onProgress(float progress) {
                Logs.e("TAG", progress + "");
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {
                Logs.e("TAG", "下载异常");
            }
        });
        // Must come after add, because download only starts URLs that are already registered.
        DownloadManager.getInstance().download(imgUrl);
    }
}
