package com.zenvedex.sunk.wifi.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Calendar days from start to end, e.g. 23:00 yesterday to 01:00 today is 1. Negative when end
     * lies before start.
     */
    public static long getSubDay(Date start, Date end) {
        long diff = startOfDay(end).getTimeInMillis() - startOfDay(start).getTimeInMillis();
        // Rounded, so a day of 23 or 25 hours (daylight saving) still counts as one.
        return Math.round((double) diff / DAY_MILLIS);
    }

    /**
     * The same time of day, the given number of days later (earlier when negative).
     */
    public static Date rollDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
