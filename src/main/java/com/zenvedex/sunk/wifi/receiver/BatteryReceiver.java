package com.zenvedex.sunk.wifi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.Locale;

/**
 * Reports the battery temperature as text such as "31.5℃". Battery-changed broadcasts carry it
 * directly; on power connected/disconnected the sticky battery state is read again.
 */
public class BatteryReceiver extends BroadcastReceiver {

    private OnTemperatureListener onTemperatureListener;

    public void setOnTemperatureListener(OnTemperatureListener onTemperatureListener) {
        this.onTemperatureListener = onTemperatureListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent battery = Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()) ? intent
                : context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null || onTemperatureListener == null) {
            return;
        }
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius.
        int temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        onTemperatureListener.onOnTemperature(String.format(Locale.ROOT, "%.1f℃", temperature / 10f));
    }

    public interface OnTemperatureListener {
        void onOnTemperature(String temp);
    }
}
