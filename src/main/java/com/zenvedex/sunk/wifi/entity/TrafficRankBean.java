/*
 * One row of a traffic ranking: an icon, a name and a traffic total, plus a progress value that
 * the constructor leaves at 0 until setProgress fills it in.
 */
package com.zenvedex.sunk.wifi.entity;

import android.graphics.drawable.Drawable;

public class TrafficRankBean {

    public Drawable icon;
    public String name;
    public long traffic;
    public int progress;

    public TrafficRankBean(Drawable icon, String name, long traffic) {
        this.icon = icon;
        this.name = name;
        this.traffic = traffic;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public long getTraffic() {
        return traffic;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
