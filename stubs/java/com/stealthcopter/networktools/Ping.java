// Stand-in for the AndroidNetworkTools Ping: resolves the host, then checks it with InetAddress.isReachable
// (timed with System.nanoTime) `times` times (0 = until cancelled) on a worker thread, delayMillis apart.
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Measures and reports each reachability check, then the run's totals. Unlike the library, which
 * runs the system ping command and reads its round-trip times, each time here is the wall-clock
 * span of isReachable, so a lost ping counts its full timeout.
 */
public class Ping {

    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }

    private final String address;
    private int timeOutMillis = 1000;
    private int delayMillis = 1000;
    private int timeToLive = 128;
    private int times = 1;
    private volatile boolean cancelled;
    private Thread worker;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    public Ping setTimeToLive(int timeToLive) {
        this.timeToLive = timeToLive;
        return this;
    }

    public Ping setTimes(int times) {
        this.times = times;
        return this;
    }

    public Ping doPing(final PingListener listener) {
        worker = new Thread(() -> run(listener), "Ping-" + address);
        worker.start();
        return this;
    }

    /** Stops after the ping in progress; the listener still gets onFinished with the pings made so far. */
    public void cancel() {
        cancelled = true;
        if (worker != null) {
            worker.interrupt();
        }
    }

    private void run(PingListener listener) {
        InetAddress inetAddress;
        try {
            inetAddress = InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            listener.onError(e);
            return;
        }
        long sent = 0;
        long lost = 0;
        float total = 0;
        float min = 0;
        float max = 0;
        while (!cancelled && (times == 0 || sent < times)) {
            boolean reachable;
            long start = System.nanoTime();
            try {
                reachable = inetAddress.isReachable(null, timeToLive, timeOutMillis);
            } catch (IOException e) {
                reachable = false;
            }
            float timeTaken = (System.nanoTime() - start) / 1e6f;
            sent++;
            if (reachable) {
                long received = sent - lost;
                total += timeTaken;
                min = received == 1 ? timeTaken : Math.min(min, timeTaken);
                max = Math.max(max, timeTaken);
            } else {
                lost++;
            }
            listener.onResult(new PingResult(inetAddress, reachable, timeTaken));
            if (times == 0 || sent < times) {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        long received = sent - lost;
        listener.onFinished(new PingStats(inetAddress, sent, lost, received == 0 ? 0 : total / received, min, max));
    }
}
