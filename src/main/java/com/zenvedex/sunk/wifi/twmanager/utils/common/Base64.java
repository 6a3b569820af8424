package com.zenvedex.sunk.wifi.twmanager.utils.common;

/**
 * String-based Base64 for RsaUtil, over android.util.Base64 without line breaks.
 */
public class Base64 {

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.NO_WRAP);
    }

    public static String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
