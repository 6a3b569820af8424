package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.content.Context;
import android.os.BatteryManager;

public class PhoneInfoUtil {

    /**
     * Battery level in percent (0-100).
     */
    public static int getBatteryPercentage(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
