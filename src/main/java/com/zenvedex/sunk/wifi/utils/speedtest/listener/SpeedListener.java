package com.zenvedex.sunk.wifi.utils.speedtest.listener;

/**
 * Speed test callbacks, called from SpeedManager's worker thread. Speeds are in bytes
 * per second.
 */
public interface SpeedListener {
    void start();

    /**
     * About every 500 ms: while downloading, the download speed over the last interval and 0;
     * while uploading, the average download speed and the upload speed over the last interval.
     */
    void speeding(long downloadSpeed, long uploadSpeed);

    /**
     * Once at the end: the average download and upload speeds.
     */
    void finishSpeed(long downloadSpeed, long uploadSpeed);
}
