/*
 * Keeps a registry of download tasks keyed by URL. Callers must first call add to build a task for
 * a URL and its target file, then call download with that URL to start it.
 */
package com.zenvedex.sunk.wifi.utils.download;

import android.os.Environment;
import android.text.TextUtils;

import com.zenvedex.sunk.wifi.WifiApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DownloadManager {
    public static DownloadManager mInstance = null;
    /**
     * Maps each URL to its task. Adding the same URL again replaces the earlier task.
     */
    public Map<String, DownloadTask> mDownloadTasks = new HashMap<>();
    /**
     * Target path from the most recent add call only. It is overwritten on every add.
     */
    public String targetFilePath;
    public static DownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Starts only tasks already registered through add. URLs that were never added are silently
     * ignored.
     */
    public void download(String... urls) {
        for (String url : urls) {
            if (mDownloadTasks.containsKey(url)) {
                DownloadTask task = mDownloadTasks.get(url);
                task.start();
            }
        }
    }

    public String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public void add(String url, String targetDirPath, String fileName, DownloadListner listner) {
        // An empty directory defaults to the app's external Downloads folder with a trailing
        // slash. requireNonNull fails fast if that storage is unavailable.
        if (TextUtils.isEmpty(targetDirPath)) {
            File externalFilesDir = WifiApp.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            Objects.requireNonNull(externalFilesDir);
            targetDirPath = externalFilesDir.getAbsolutePath() + "/";
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = getFileName(url);
        }
        // The path is plain concatenation, so a caller-supplied directory needs its own trailing
        // separator.
        targetFilePath = targetDirPath + fileName;
        mDownloadTasks.put(url, new DownloadTask(new FilePoint(url, targetDirPath, fileName), listner));
    }
}
