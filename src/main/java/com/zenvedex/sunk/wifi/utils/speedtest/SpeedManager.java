package com.zenvedex.sunk.wifi.utils.speedtest;

import com.zenvedex.sunk.wifi.twmanager.utils.common.SansHandlerUtil;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.utils.PingUtil;
import com.zenvedex.sunk.wifi.utils.download.HttpUtil;
import com.zenvedex.sunk.wifi.utils.speedtest.listener.NetDelayListener;
import com.zenvedex.sunk.wifi.utils.speedtest.listener.SpeedListener;
import com.zenvedex.sunk.wifi.utils.speedtest.runnable.NetworkDelayRunnable;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Network speed test. startSpeed first pings the host with NetworkDelayRunnable and hands the
 * delay text ("12.30ms", or "超时" when the ping fails) to the delay listener on the main thread.
 * It then downloads the speed URL for at most 10 s and uploads to it for at most 10 s:
 * SpeedListener.start(), speeding(download, upload) about every 500 ms and finishSpeed(average
 * download, average upload) at the end, all from a worker thread. finishSpeed() stops the test;
 * no callback follows it. The system property "speedtest.url", when set, replaces the speed URL.
 */
public class SpeedManager {
    public static final long MAX_SPEED_TIME = 10_000;
    public static final long SPEED_INTERVAL = 500;
    public static final long UPLOAD_SIZE = 4 * 1024 * 1024;
    public static final String PING_CMD = "ping -c 3 -w 5 ";
    public static final String SPEED_URL_PROPERTY = "speedtest.url";

    public NetDelayListener netDelayListener;
    public SpeedListener speedListener;
    public String pingHost;
    public String speedUrl;

    public volatile boolean stopped;
    public volatile Call call;

    public SpeedManager(Builder builder) {
        this.netDelayListener = builder.netDelayListener;
        this.speedListener = builder.speedListener;
        this.pingHost = builder.pingHost;
        this.speedUrl = builder.speedUrl;
    }

    public void startSpeed() {
        stopped = false;
        new Thread(this::runSpeed, "SpeedManager").start();
    }

    public void finishSpeed() {
        stopped = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public void runSpeed() {
        if (pingHost != null && netDelayListener != null) {
            NetworkDelayRunnable delayRunnable = new NetworkDelayRunnable(PING_CMD + PingUtil.hostAddress(pingHost));
            delayRunnable.run();
            String delay = delayRunnable.isPingSucc() && delayRunnable.getDelayTime() != null
                    ? delayRunnable.getDelayTime() : "超时";
            SansHandlerUtil.runInMainTheard(() -> {
                if (!stopped) {
                    netDelayListener.result(delay);
                }
            });
        }
        if (stopped || speedUrl == null || speedListener == null) {
            return;
        }
        speedListener.start();
        String url = System.getProperty(SPEED_URL_PROPERTY, speedUrl);
        long download = transfer(url, false, 0);
        long upload = stopped ? 0 : transfer(url, true, download);
        if (!stopped) {
            speedListener.finishSpeed(download, upload);
        }
    }

    /**
     * Downloads from, or uploads UPLOAD_SIZE bytes to, the URL for at most MAX_SPEED_TIME and
     * returns the average speed in bytes per second. While it runs, speeding gets the current
     * speed of this direction; the upload passes the finished download's speed along.
     */
    public long transfer(String url, boolean upload, long download) {
        AtomicLong total = new AtomicLong();
        long start = now();
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        long[] last = {start, 0};
        ticker.scheduleAtFixedRate(() -> {
            long time = now();
            long bytes = total.get();
            if (time - start >= MAX_SPEED_TIME) {
                // Time is up: cancelling ends the transfer below.
                Call c = call;
                if (c != null) {
                    c.cancel();
                }
                return;
            }
            if (!stopped) {
                long current = (bytes - last[1]) * 1000 / Math.max(1, time - last[0]);
                speedListener.speeding(upload ? download : current, upload ? current : 0);
            }
            last[0] = time;
            last[1] = bytes;
        }, SPEED_INTERVAL, SPEED_INTERVAL, TimeUnit.MILLISECONDS);

        long elapsed;
        try {
            OkHttpClient client = HttpUtil.getInstance().mOkHttpClient.newBuilder()
                    .connectTimeout(MAX_SPEED_TIME, TimeUnit.MILLISECONDS)
                    .readTimeout(MAX_SPEED_TIME, TimeUnit.MILLISECONDS)
                    .writeTimeout(MAX_SPEED_TIME, TimeUnit.MILLISECONDS)
                    .build();
            Request.Builder request = new Request.Builder().url(url);
            if (upload) {
                request.post(uploadBody(total, start));
            } else {
                // identity: the bytes counted are the bytes received.
                request.header("Accept-Encoding", "identity");
            }
            call = client.newCall(request.build());
            if (!stopped) {
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    if (!upload) {
                        InputStream in = response.body().byteStream();
                        byte[] buffer = new byte[16 * 1024];
                        int len;
                        while (!stopped && now() - start < MAX_SPEED_TIME && (len = in.read(buffer)) != -1) {
                            total.addAndGet(len);
                        }
                    }
                } catch (IOException e) {
                    // Also reached when the ticker cancels the call at the time limit.
                    Logs.e("SpeedManager", (upload ? "upload" : "download") + " ended: " + e);
                }
            }
            elapsed = Math.max(1, Math.min(now() - start, MAX_SPEED_TIME));
        } finally {
            ticker.shutdownNow();
        }
        try {
            ticker.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return total.get() * 1000 / elapsed;
    }

    /**
     * UPLOAD_SIZE zero bytes, counted into total as they are written, ending early when the test
     * stops or the time is up.
     */
    public RequestBody uploadBody(AtomicLong total, long start) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return UPLOAD_SIZE;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[16 * 1024];
                long left = UPLOAD_SIZE;
                while (left > 0 && !stopped && now() - start < MAX_SPEED_TIME) {
                    int len = (int) Math.min(buffer.length, left);
                    sink.write(buffer, 0, len);
                    total.addAndGet(len);
                    left -= len;
                }
            }
        };
    }

    public static long now() {
        return System.nanoTime() / 1_000_000;
    }

    public static class Builder {
        public NetDelayListener netDelayListener;
        public SpeedListener speedListener;
        public String pingHost;
        public String speedUrl;

        public Builder setNetDelayListener(NetDelayListener netDelayListener) {
            this.netDelayListener = netDelayListener;
            return this;
        }

        public Builder setSpeedListener(SpeedListener speedListener) {
            this.speedListener = speedListener;
            return this;
        }

        /**
         * The host to ping, e.g. "baidu.com".
         */
        public Builder setPingHost(String host) {
            this.pingHost = host;
            return this;
        }

        public Builder setSpeedUrl(String speedUrl) {
            this.speedUrl = speedUrl;
            return this;
        }

        public SpeedManager build() {
            return new SpeedManager(this);
        }
    }
}
