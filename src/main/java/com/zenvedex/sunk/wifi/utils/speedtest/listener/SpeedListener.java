package com.zenvedex.sunk.wifi.utils.speedtest.listener;

/**
 * Download speed test callbacks, called from SpeedManager's worker thread. Speeds are in bytes
 * per second.
 */
public interface SpeedListener {
    void start();

    /**
     * About every 500 ms: the speed over the last interval and the average since the start.
     */
    void speeding(long currentSpeed, long averageSpeed);

    /**
     * Once at the end: the average speed and the number of bytes read.
     */
    void finishSpeed(long averageSpeed, long finishSize);
}
