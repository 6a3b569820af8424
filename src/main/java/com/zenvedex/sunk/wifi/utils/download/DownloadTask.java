package com.zenvedex.sunk.wifi.utils.download;

import com.zenvedex.sunk.wifi.twmanager.utils.common.SansHandlerUtil;
import com.zenvedex.sunk.wifi.utils.speedtest.SpeedManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one FilePoint with HttpUtil: a first request learns the length, a range request
 * then fetches bytes 0..length-1 into targetDirPath/fileName. The work runs on OkHttp's threads;
 * the listener is called on the main thread, with progress in percent (0-100). The system property
 * "speedtest.url" (SpeedManager.SPEED_URL_PROPERTY), when set, replaces the URL: these downloads
 * are the speed test's.
 */
public class DownloadTask {
    public FilePoint mPoint;
    public DownloadListner mListner;

    public DownloadTask(FilePoint point, DownloadListner listner) {
        this.mPoint = point;
        this.mListner = listner;
    }

    public String url() {
        return System.getProperty(SpeedManager.SPEED_URL_PROPERTY, mPoint.getUrl());
    }

    public void start() {
        try {
            HttpUtil.getInstance().getContentLength(url(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    error();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (!response.isSuccessful()) {
                        response.close();
                        error();
                        return;
                    }
                    long length = response.body().contentLength();
                    if (length <= 0) {
                        // No length given: the body of this response is the file.
                        save(response, length);
                        return;
                    }
                    response.close();
                    downloadRange(length);
                }
            });
        } catch (IOException e) {
            error();
        }
    }

    public void downloadRange(long length) {
        try {
            HttpUtil.getInstance().downloadFileByRange(url(), 0, length - 1, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    error();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (!response.isSuccessful()) {
                        response.close();
                        error();
                        return;
                    }
                    save(response, length);
                }
            });
        } catch (IOException e) {
            error();
        }
    }

    /**
     * Writes the body to the target file; length <= 0 means unknown, so progress shows only 100.
     */
    public void save(Response response, long length) {
        File file = new File(mPoint.getTargetDirPath(), mPoint.getFileName());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (ResponseBody body = response.body();
             InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (length > 0) {
                    int percent = (int) (done * 100 / length);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress(percent);
                    }
                }
            }
            out.flush();
            if (length <= 0) {
                progress(100);
            }
        } catch (IOException e) {
            error();
            return;
        }
        SansHandlerUtil.runInMainTheard(() -> mListner.onFinished());
    }

    public void progress(float percent) {
        SansHandlerUtil.runInMainTheard(() -> mListner.onProgress(percent));
    }

    public void error() {
        SansHandlerUtil.runInMainTheard(() -> mListner.onError());
    }
}
