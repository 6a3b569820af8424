package com.zenvedex.sunk.wifi.utils;

import com.zenvedex.sunk.wifi.entity.PingCheckBean;
import com.zenvedex.sunk.wifi.utils.speedtest.runnable.NetworkDelayRunnable;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class PingUtil {

    public static final String PING_HOST = "baidu.com";
    /**
     * Deadline of one ping in seconds; a lost ping counts as this long.
     */
    public static final int PING_TIMEOUT = 1;

    /**
     * Pings PING_HOST once on the calling thread and returns the delay, e.g. "12.30" ms with avg 12
     * and progress 12. Progress is capped at 80 as on the ping chart. A ping that fails or gets
     * no reply counts as the timeout: delay "1000", avg 1000, progress 80.
     */
    public static PingCheckBean pingNetDelay() {
        NetworkDelayRunnable runnable = new NetworkDelayRunnable("ping -c 1 -w " + PING_TIMEOUT + " " + hostAddress(PING_HOST));
        runnable.run();
        String delay = String.valueOf(PING_TIMEOUT * 1000);
        if (runnable.isPingSucc() && runnable.getDelayTime() != null) {
            delay = runnable.getDelayTime().replace("ms", "");
        }
        int avg = Math.round(Float.parseFloat(delay));
        return new PingCheckBean(Math.min(avg, 80), delay);
    }

    /**
     * The host's address by the app's own resolver, for the ping command, which would otherwise
     * look the name up by itself; the name as given when it does not resolve.
     */
    public static String hostAddress(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return host;
        }
    }
}
