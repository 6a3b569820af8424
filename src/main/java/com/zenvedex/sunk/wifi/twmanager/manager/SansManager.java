/*
 * On init, sends one app event named by AppLogType.as with type "S1", source "1" and no value.
 */
package com.zenvedex.sunk.wifi.twmanager.manager;

import android.content.Context;

import com.zenvedex.sunk.wifi.twmanager.utils.common.AppLogType;

public class SansManager {

    public static void init(Context context){
        LogManager.sendAppLog(AppLogType.as.getEventName(), "S1", "1", null);
    }

}
