/*
 * Static typed get and set helpers over the MMKV instance held by SPHelper.kv. Strings go through
 * SPHelper's own getString and setString instead, while remove works on the store directly.
 * Getters return the supplied default when a key is absent.
 */
package com.zenvedex.sunk.wifi.twmanager.utils;

import com.tencent.mmkv.MMKV;
import com.zenvedex.sunk.wifi.widget.SPHelper;

import java.util.Set;

/**
 * Key-value access over the same MMKV store as SPHelper ("wfyswgwn", multi-process).
 */
public class MmkvUtil {

    private static MMKV kv() {
        // The store is read on every call, so SPHelper.kv must be set before any helper here is
        // used.
        return SPHelper.kv;
    }

    public static int getInt(String key, int defVal) {
        return kv().decodeInt(key, defVal);
    }

    public static void setInt(String key, int value) {
        kv().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defVal) {
        return kv().decodeBool(key, defVal);
    }

    public static void setBoolean(String key, boolean value) {
        kv().encode(key, value);
    }

    public static String getString(String key, String defVal) {
        // String reads and writes go through SPHelper, so whatever it does with strings applies
        // here as well.
        return SPHelper.getString(key, defVal);
    }

    /**
     * A null value removes the key.
     */
    public static void setString(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            SPHelper.setString(key, value);
        }
    }

    public static long getLong(String key, long defVal) {
        return kv().decodeLong(key, defVal);
    }

    public static void setLong(String key, long value) {
        kv().encode(key, value);
    }

    public static void remove(String key) {
        kv().removeValueForKey(key);
    }

    /**
     * The value is a Set, despite the method name, so duplicates collapse.
     */
    public static Set<String> getList(String key, Set<String> defVal) {
        return kv().decodeStringSet(key, defVal);
    }

    public static void setList(String key, Set<String> value) {
        kv().encode(key, value);
    }
}
