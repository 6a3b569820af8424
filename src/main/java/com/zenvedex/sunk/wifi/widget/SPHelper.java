/*
 * Static string get and put over one multi-process MMKV instance, opened once when the class first
 * loads.
 */
package com.zenvedex.sunk.wifi.widget;

import com.tencent.mmkv.MMKV;

public class SPHelper {

    private static final String Name = "wfyswgwn";

    public static MMKV kv = MMKV.mmkvWithID(Name, MMKV.MULTI_PROCESS_MODE);

    public static void setString(String key, String value){
        kv.encode(key, value);
    }
    public static String getString(String key, String defVal){
        return kv.decodeString(key, defVal);
    }
}
