package com.zenvedex.sunk.wifi.entity;

/**
 * Receive and transmit rates of the device, in bytes per second.
 */
public class SpeedBean {

    public long rxBytes;
    public long txBytes;

    public SpeedBean(long rxBytes, long txBytes) {
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }
}
