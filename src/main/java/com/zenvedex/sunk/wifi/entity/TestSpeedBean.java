/*
 * Holds one speed-test entry as an icon resource id, a name, a link and a speed text; only the
 * speed has a setter, and the other three are set through the constructor or the public fields.
 */
package com.zenvedex.sunk.wifi.entity;

public class TestSpeedBean {

    public int icon;
    public String name;
    public String link;
    public String speed;

    public TestSpeedBean(int icon, String name, String link, String speed) {
        this.icon = icon;
        this.name = name;
        this.link = link;
        this.speed = speed;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getIcon() {
        return icon;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
