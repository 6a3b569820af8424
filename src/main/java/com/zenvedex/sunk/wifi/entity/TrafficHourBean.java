/*
 * One traffic sample: a long traffic amount paired with a time label string.
 */
package com.zenvedex.sunk.wifi.entity;

public class TrafficHourBean {

    public long traffic;
    public String time;

    public TrafficHourBean(long traffic, String time) {
        this.traffic = traffic;
        this.time = time;
    }

    public long getTraffic() {
        return traffic;
    }
}
