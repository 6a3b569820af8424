package com.zenvedex.sunk.wifi.utils.speedtest.listener;

/**
 * Receives the ping delay text such as "12.30ms", on the main thread.
 */
public interface NetDelayListener {
    void result(String delay);
}
