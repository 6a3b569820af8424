package com.zenvedex.sunk.wifi.entity;

/**
 * Customer-service contact: the QQ / phone number in val and the opening hours as text, e.g.
 * "09:00" to "18:00".
 */
public class AppCsBean {

    public String val;
    public String startTime;
    public String endTime;

    public String getVal() {
        return val;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
