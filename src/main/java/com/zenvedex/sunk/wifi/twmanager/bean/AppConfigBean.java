/*
 * Serializable holder for twelve config values, eleven ints and one string, filled through one
 * constructor and printed by toString in a compact brace form.
 */
package com.zenvedex.sunk.wifi.twmanager.bean;

import java.io.Serializable;

public class AppConfigBean implements Serializable {
    /**
     * Arguments are assigned in order, but remarkList comes before remarkRatio and remarkEm here,
     * unlike the field declarations below, so the string is the tenth argument; swapping the two
     * ints after it would still compile.
     */
    public AppConfigBean(int platformAudit, int redPacket, int doubleSplash, int doubleInsertRatio,int insertCloseRatio, int splashAdPreload, int insertAdPreload, int rewardAdPreload,int redPacketMain,String remarkList,int remarkRatio, int remarkEm) {
        this.platformAudit = platformAudit;
        this.redPacket = redPacket;
        this.doubleSplash = doubleSplash;
        this.doubleInsertRatio = doubleInsertRatio;
        this.insertCloseRatio = insertCloseRatio;
        this.splashAdPreload = splashAdPreload;
        this.insertAdPreload = insertAdPreload;
        this.rewardAdPreload = rewardAdPreload;
        this.redPacketMain = redPacketMain;
        this.remarkList = remarkList;
        this.remarkRatio = remarkRatio;
        this.remarkEm = remarkEm;
    }

    public int platformAudit;
    public int redPacket;
    public int doubleSplash;
    public int doubleInsertRatio;
    public int insertCloseRatio;
    public int splashAdPreload;
    public int insertAdPreload;
    public int rewardAdPreload;
    public int redPacketMain;

    public int remarkRatio;
    public int remarkEm;
    public String remarkList;

    @Override
    public String toString() {
        // Values are joined with commas and no quotes; remarkList is printed last and shows as
        // null when unset, e.g. "{platformAudit=1,...,remarkList=null}".
        return "{" +
                "platformAudit=" + platformAudit +
                ",redPacket=" + redPacket +
                ",doubleSplash=" + doubleSplash +
                ",doubleInsertRatio=" + doubleInsertRatio +
                ",insertCloseRatio=" + insertCloseRatio +
                ",splashAdPreload=" + splashAdPreload +
                ",insertAdPreload=" + insertAdPreload +
                ",rewardAdPreload=" + rewardAdPreload +
                ",redPacketMain=" + redPacketMain +
                ",remarkRatio=" + remarkRatio +
                ",remarkEm=" + remarkEm +
                ",remarkList=" + remarkList +"}";
    }
}
