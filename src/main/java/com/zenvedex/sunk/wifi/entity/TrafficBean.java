/*
 * Groups two lists of TrafficHourBean points, one for Wi-Fi and one for mobile; both stay null
 * until set, so callers must check before iterating.
 */
package com.zenvedex.sunk.wifi.entity;

import java.util.List;

public class TrafficBean {

    public List<TrafficHourBean> wiFiBeans;
    public List<TrafficHourBean> mobileBeans;

    public List<TrafficHourBean> getWiFiBeans() {
        return wiFiBeans;
    }

    public void setWiFiBeans(List<TrafficHourBean> wiFiBeans) {
        this.wiFiBeans = wiFiBeans;
    }

    public List<TrafficHourBean> getMobileBeans() {
        return mobileBeans;
    }

    public void setMobileBeans(List<TrafficHourBean> mobileBeans) {
        this.mobileBeans = mobileBeans;
    }
}
