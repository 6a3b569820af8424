package com.zenvedex.sunk.wifi.entity;

/**
 * One ping sample. progress is the bar height on the 0..80 scale of the ping chart, delay the
 * measured delay in ms as text (e.g. "35" or "12.30") and avg that delay rounded to whole ms.
 */
public class PingCheckBean {

    public int progress;
    public String delay;
    public int avg;

    public PingCheckBean(int progress, String delay) {
        this.progress = progress;
        this.delay = delay;
        this.avg = Math.round(Float.parseFloat(delay));
    }

    public int getProgress() {
        return progress;
    }

    public String getDelay() {
        return delay;
    }

    public int getAvg() {
        return avg;
    }
}
