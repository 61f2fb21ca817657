/*
 * Formats second counts as clock-style durations, and formats timestamps as short dates whose
 * detail depends on how close they are to now. Each SimpleDateFormat lives in a ThreadLocal
 * because that class is not thread-safe, so each thread builds and reuses its own copy. All of
 * them use Locale.CHINA and the default time zone.
 */
package com.base.common.utils;

import com.base.common.base.base.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    public static final ThreadLocal<SimpleDateFormat> timeFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public final SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("HH:mm", Locale.CHINA);
                }
            };

    public static final ThreadLocal<SimpleDateFormat> monthDayTimeFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public final SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
                }
            };

    public static final ThreadLocal<SimpleDateFormat> dateTimeFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public final SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                }
            };

    public static final ThreadLocal<SimpleDateFormat> yearFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public final SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy", Locale.CHINA);
                }
            };

    public static final ThreadLocal<SimpleDateFormat> dateFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public final SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                }
            };

    public static String formatElapsedHms(Long elapsedTimeSeconds) {
        long time = elapsedTimeSeconds;
        // Days are dropped here: the hours come from the remainder after whole days, so 90061
        // seconds (one day and 3661 seconds) gives hours 1, minute 1, second 1. The hours part is
        // left out entirely when zero, so 125 prints only minute 2 and second 5.
        long hours = (elapsedTimeSeconds % 86400) / 3600;
        time = time % 3600;
        long minute = time / 60;
        time = time % 60;
        long second = time;
        // Single-digit hours and minutes go through StringUtil.withPrefix, while seconds are
        // padded by plain concatenation, so 5 seconds becomes "05".
        return (hours > 0 ? ((hours > 9 ? hours : StringUtil.withPrefix(hours, "0")) + ":") : "")
                + (minute > 9 ? minute : StringUtil.withPrefix(minute, "0"))
                + ":" + (second > 9 ? second : "0" + second);
    }

    public static String formatElapsedDhms(Long elapsedTimeSeconds) {
        long time = elapsedTimeSeconds;
        // Unlike formatElapsedHms, the day count is kept and always printed, padded below 10 and
        // followed by " day ".
        long day = elapsedTimeSeconds / 86400;
        long hours = (elapsedTimeSeconds % 86400) / 3600;
        time = time % 3600;
        long minute = time / 60;
        time = time % 60;
        long second = time;
        return (day > 9 ? day : StringUtil.withPrefix(day, "0")) + " day "
                + (hours > 9 ? hours : StringUtil.withPrefix(hours, "0"))
                + ":" + (minute > 9 ? minute : StringUtil.withPrefix(minute, "0"))
                + ":" + (second > 9 ? second : "0" + second);
    }

    /**
     * Compares the formatted year, then the formatted date, against now. A timestamp from today
     * prints only HH:mm, one from another day this year prints MM-dd HH:mm, and anything in
     * another year prints yyyy-MM-dd HH:mm.
     */
    public static String formatSmart(long timestamp) {
        Date date = new Date(timestamp);
        String year = yearFormat.get().format(new Date());
        String thatYear = yearFormat.get().format(date);
        if (thatYear.equals(year)) {
            String today = dateFormat.get().format(new Date());
            String thatDate = dateFormat.get().format(date);
            if (thatDate.equals(today)) {
                return timeFormat.get().format(date);
            } else {
                return monthDayTimeFormat.get().format(date);
            }
        } else {
            return dateTimeFormat.get().format(date);
        }
    }

    public static String formatDayHms(Long elapsedTimeSeconds) {
        long time = elapsedTimeSeconds;
        long day = elapsedTimeSeconds / 86400;
        long hours = (elapsedTimeSeconds % 86400) / 3600;
        time = time % 3600;
        long minute = time / 60;
        time = time % 60;
        long second = time;
        // The day count is printed as is, never padded, followed by a capitalised " Day "; 90061
        // gives day 1 with hours, minutes and seconds all 1.
        return day  + " Day "
                + (hours > 9 ? hours : StringUtil.withPrefix(hours, "0"))
                + ":" + (minute > 9 ? minute : StringUtil.withPrefix(minute, "0"))
                + ":" + (second > 9 ? second : "0" + second);
    }

    /** The ranking countdown: days, then hours, minutes and seconds, as formatDayHms. */
    public static String formatCountDown(Long remainingSeconds) {
        return formatDayHms(remainingSeconds);
    }
}
