package com.zenvedex.sunk.wifi.utils.speedtest.utils;

import java.util.Locale;

public class ConverUtil {

    public static final long KB = 1024;
    public static final long MB = 1024 * 1024;

    /**
     * Dial marks in bytes per second; each step between two marks takes a tenth of the dial.
     */
    public static final long[] DIAL_MARKS = {0, 32 * KB, 64 * KB, 128 * KB, 256 * KB, 512 * KB,
            MB, 2 * MB, 5 * MB, 10 * MB, 20 * MB};

    /**
     * Speed in bytes per second as {number with two decimals, unit}, e.g. 1536 gives
     * {"1.50", "KB/s"}.
     */
    public static String[] fomartSpeed(long speed) {
        if (speed < KB) {
            return new String[]{String.format(Locale.ROOT, "%.2f", (double) speed), "B/s"};
        } else if (speed < MB) {
            return new String[]{String.format(Locale.ROOT, "%.2f", (double) speed / KB), "KB/s"};
        }
        return new String[]{String.format(Locale.ROOT, "%.2f", (double) speed / MB), "MB/s"};
    }

    /**
     * Position of a speed (bytes per second) on the 0..100 dial, e.g. 768 KB/s gives 55 and
     * 20 MB/s or more gives 100.
     */
    public static int getSpeedPercent(long speed) {
        if (speed <= 0) {
            return 0;
        }
        int steps = DIAL_MARKS.length - 1;
        for (int i = 1; i <= steps; i++) {
            if (speed < DIAL_MARKS[i]) {
                double part = (double) (speed - DIAL_MARKS[i - 1]) / (DIAL_MARKS[i] - DIAL_MARKS[i - 1]);
                return (int) Math.round((i - 1 + part) * 100 / steps);
            }
        }
        return 100;
    }

    /**
     * A bandwidth as {whole megabits, "M"}: the value is a bit rate, so 26214400 gives {"25", "M"}.
     * The number is always plain integer text.
     */
    public static String[] formatBandwidth(long bits) {
        return new String[]{String.valueOf(Math.round((double) bits / MB)), "M"};
    }
}
