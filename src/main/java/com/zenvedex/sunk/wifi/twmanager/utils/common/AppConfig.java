package com.zenvedex.sunk.wifi.twmanager.utils.common;

/**
 * Process-wide values: the first HCheck touch result and the cached network label.
 */
public class AppConfig {
    public static String hCheckJson = "";
    public static String netType = "";
}
