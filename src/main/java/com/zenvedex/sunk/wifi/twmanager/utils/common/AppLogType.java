package com.zenvedex.sunk.wifi.twmanager.utils.common;

/**
 * App log event names. The wire name is the constant's own name.
 */
public enum AppLogType {
    as, pr, remark, tsdp, tsrt, tsud, tset, tsad;

    public String getEventName() {
        return name();
    }
}
