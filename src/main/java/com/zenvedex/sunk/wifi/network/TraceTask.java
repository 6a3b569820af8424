/*
 * Diagnoses one host on a new thread started by each doTask call. It logs app and network facts,
 * resolves the host, optionally probes it PING_COUNT times with InetAddress.isReachable, then
 * finds hops by running the system ping with a rising TTL. Every line is appended to the log
 * builder on the worker thread and also posted to the main thread. The final text goes to onFinish
 * and any exception goes to onFailed. The setters are read by run on the worker thread, so call
 * them before doTask. cancel sets a volatile flag that stops both loops and drops pending posts,
 * and it destroys any ping process that is running.
 */
package com.zenvedex.sunk.wifi.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenvedex.sunk.wifi.twmanager.utils.common.NetWorkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Network diagnosis of one host on a worker thread: DNS lookup, a timed ping stage and a
 * traceroute. Every step line goes to {@link TaskCallBack#onUpdated} on the main thread, the whole
 * log to {@link TaskCallBack#onFinish}. After {@link #cancel()} nothing more is reported.
 */
public class TraceTask {

    private static final int PING_COUNT = 4;
    private static final int TIMEOUT_MS = 3000;
    private static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([0-9a-fA-F.:]+)");

    private final Context context;
    private final String host;
    private final TaskCallBack callBack;
    /**
     * Bound to the main looper, so every callback runs on the main thread no matter which thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never cleared, so a second doTask on the same instance appends its lines after the first
     * run's text.
     */
    private final StringBuilder log = new StringBuilder();

    private String appVersion = "";
    private String appName = "";
    private String appCode = "";
    private String deviceId = "";
    /** When false the ping stage is skipped and only the traceroute runs. */
    private boolean alwaysPing;

    /**
     * Volatile because cancel writes it on one thread while the worker and the main-thread posts
     * read it.
     */
    private volatile boolean cancelled;
    /**
     * Holds the ping process currently running, so cancel can destroy it from another thread.
     */
    private volatile Process process;

    public TraceTask(Context context, String host, TaskCallBack callBack) {
        this.context = context.getApplicationContext();
        this.host = host;
        this.callBack = callBack;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAlwaysPing(boolean alwaysPing) {
        this.alwaysPing = alwaysPing;
    }

    public void doTask() {
        // Resetting the flag lets a cancelled task be started again.
        cancelled = false;
        new Thread(this::run, "TraceTask").start();
    }

    public void cancel() {
        cancelled = true;
        // Reads the field once, because exec may set it to null at the same time; the null check
        // and destroy then act on the same process.
        Process p = process;
        if (p != null) {
            p.destroy();
        }
    }

    private void run() {
        try {
            update("应用名称: " + appName);
            update("应用版本: " + appVersion + "(" + appCode + ")");
            update("设备ID: " + deviceId);
            // "No network" when not connected, otherwise Wi-Fi or mobile data.
            update("当前网络: " + (!NetWorkUtils.isNetConnected(context) ? "无网络"
                    : NetWorkUtils.isWifiConnected(context) ? "WiFi" : "移动网络"));
            update("诊断域名: " + host);
            long start = System.nanoTime();
            // An unresolvable host throws here, which skips every later step and ends in onFailed.
            InetAddress address = InetAddress.getByName(host);
            update("DNS解析结果: " + address.getHostAddress() + " (" + since(start) + "ms)");
            if (alwaysPing) {
                ping(address);
            }
            trace(address);
            String all = log.toString();
            // Posts an immutable snapshot, so the main thread never reads the builder.
            post(() -> callBack.onFinish(all));
        } catch (Exception e) {
            // After a cancel, post drops this callback too, so a cancelled run reports nothing.
            post(() -> callBack.onFailed(e));
        }
    }

    private void ping(InetAddress address) throws IOException {
        update("开始ping...");
        String ip = address.getHostAddress();
        int received = 0;
        long total = 0;
        // Cancelling ends the probes early, but the summary still prints PING_COUNT as sent.
        for (int i = 1; i <= PING_COUNT && !cancelled; i++) {
            long start = System.nanoTime();
            if (address.isReachable(TIMEOUT_MS)) {
                long cost = since(start);
                received++;
                total += cost;
                update("来自 " + ip + " 的回复: 序号=" + i + " 时间=" + cost + "ms");
            } else {
                update("请求超时: 序号=" + i);
            }
        }
        // Uses integer maths. With replies of 20, 30 and 40 ms: loss is (4-3)*100/4 = 25%, and the
        // average is 90/3 = 30 ms. With no replies the average prints as 0.
        update("已发送=" + PING_COUNT + ", 已接收=" + received + ", 丢包率=" + (PING_COUNT - received) * 100 / PING_COUNT
                + "%, 平均时间=" + (received == 0 ? 0 : total / received) + "ms");
    }

    /**
     * One "ping -c 1 -t ttl" per hop; the hop is the address the reply came from. Without a
     * usable ping command the destination is reported as a single hop after a reachability check.
     */
    private void trace(InetAddress address) throws IOException, InterruptedException {
        update("开始traceroute...");
        String ip = address.getHostAddress();
        // IPv6 targets need ping6.
        String cmd = address instanceof Inet6Address ? "ping6" : "ping";
        for (int ttl = 1; ttl <= MAX_HOPS && !cancelled; ttl++) {
            long start = System.nanoTime();
            String out;
            try {
                // -t sets the hop limit, -c 1 sends one probe, -W 1 waits one second, and -n keeps
                // numeric addresses so FROM can match them.
                out = exec(cmd + " -n -c 1 -W 1 -t " + ttl + " " + ip);
            } catch (IOException e) {
                // Here the IOException came from cancel destroying the process, not from a missing
                // command, so nothing more is reported.
                if (cancelled) {
                    return;
                }
                boolean reachable = address.isReachable(TIMEOUT_MS);
                update(ttl + "\t" + (reachable ? ip + "\t" + since(start) + "ms" : "*"));
                return;
            }
            Matcher matcher = FROM.matcher(out);
            // No "from" line means no reply at this TTL. The hop prints as "*" and the next TTL is
            // tried.
            if (!matcher.find()) {
                update(ttl + "\t*");
                continue;
            }
            String hop = matcher.group(1);
            if (hop.endsWith(":")) {
                hop = hop.substring(0, hop.length() - 1);
            }
            update(ttl + "\t" + hop + "\t" + since(start) + "ms");
            // Stops once the destination itself answers; otherwise it prints up to MAX_HOPS lines.
            if (hop.equals(ip)) {
                return;
            }
        }
    }

    /**
     * Runs a command and returns its standard output. Empty output means the command could not
     * work here (no socket permission etc.), which is reported as an IOException.
     */
    private String exec(String cmd) throws IOException, InterruptedException {
        // Runtime.exec(String) splits the command on spaces, which works because the address
        // contains none.
        Process p = Runtime.getRuntime().exec(cmd);
        process = p;
        try {
            StringBuilder out = new StringBuilder();
            // readLine blocks until ping closes its output, so a hop takes as long as ping does,
            // or until cancel destroys the process.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line).append('\n');
                }
            }
            // The return value is ignored; the destroy in finally ends a process that has not
            // exited within TIMEOUT_MS.
            p.waitFor(TIMEOUT_MS, TimeUnit.MILLISECONDS);
            // Empty output makes trace fall back to a single reachability check.
            if (out.length() == 0) {
                throw new IOException("ping unavailable: " + cmd);
            }
            return out.toString();
        } finally {
            p.destroy();
            // Cleared so a later cancel does not act on a process that has already finished.
            process = null;
        }
    }

    private void update(String line) {
        log.append(line).append('\n');
        // The line is captured by the lambda; the builder is only touched on the worker thread.
        post(() -> callBack.onUpdated(line));
    }

    private void post(Runnable r) {
        handler.post(() -> {
            // The flag is checked when the message runs, not when it is posted, so a cancel also
            // drops messages already queued.
            if (!cancelled) {
                r.run();
            }
        });
    }

    private static long since(long startNanos) {
        // Truncates to whole milliseconds; 2,500,000 ns gives 2.
        return (System.nanoTime() - startNanos) / 1_000_000;
    }
}
