/*
 * Plain data for one ping run: the target URL, the time text, the average, maximum and minimum
 * delay as integers, and the sent, received and loss values held as strings, with only getters and
 * setters.
 */
package com.zenvedex.sunk.wifi.entity;

/**
 * One finished ping run, kept as JSON in the list under MMKV "ping_check_data". The field names
 * are the stored keys.
 */
public class SavePingBean {

    public String url;
    public String time;
    /**
     * Whole values, unlike sendPing, receivePing and loss, which are kept as text.
     */
    public int avg;
    public int max;
    public int min;
    public String sendPing;
    public String receivePing;
    /**
     * Stored as given; the class does not compute it from sendPing and receivePing.
     */
    public String loss;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getSendPing() {
        return sendPing;
    }

    public void setSendPing(String sendPing) {
        this.sendPing = sendPing;
    }

    public String getReceivePing() {
        return receivePing;
    }

    public void setReceivePing(String receivePing) {
        this.receivePing = receivePing;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }
}
