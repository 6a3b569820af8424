package com.zenvedex.sunk.wifi.twmanager.utils;

/**
 * Holds the user token set at login. com.zenvedex.sunk.wifi.Constants inherits this same field.
 */
public class BaseConstants {
    public static String appToken;
}
