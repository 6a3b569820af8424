// Stand-in for the UMeng analytics SDK's UMConfigure (its Dalvik-built classes do not pass the JVM's verifier):
// a plain analytics stand-in that sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String key, String channelName) {
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
    }
}
