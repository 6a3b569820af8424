/*
 * Wraps one shared OkHttp client for the asynchronous requests the download code uses.
 * getContentLength issues a plain GET and downloadFileByRange asks for one byte span, and both
 * hand their callbacks to doAsync.
 */
package com.zenvedex.sunk.wifi.utils.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {
    public static HttpUtil mInstance = null;
    public OkHttpClient mOkHttpClient;

    /**
     * Sets connect, write and read timeouts of 60 seconds each.
     */
    public HttpUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        mOkHttpClient = builder.build();
    }

    public static HttpUtil getInstance() {
        if (mInstance == null) {
            synchronized (HttpUtil.class) {
                if (mInstance == null) {
                    mInstance = new HttpUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * HTTP ranges include both ends, so start 0 and end 1023 asks for 1024 bytes.
     */
    public void downloadFileByRange(String url, long start, long end, okhttp3.Callback callback) throws IOException {
        Request request = new Request.Builder()
                .header("RANGE", "bytes=" + start + "-" + end)
                .url(url)
                .build();
        doAsync(request, callback);
    }

    /**
     * Sends a full GET request. Reading the length from the response is left to the callback.
     */
    public void getContentLength(String path, Callback callback) throws IOException {
        Request request = new Request.Builder().url(path).build();
        doAsync(request, callback);
    }

    /**
     * Queues the call on OkHttp's dispatcher and returns at once. The callback then runs on a
     * background thread, not the UI thread.
     */
    public final void doAsync(Request request, Callback callback) throws IOException {
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
    }
}
