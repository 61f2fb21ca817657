package com.base.common.utils;

import com.base.common.base.app.BaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EnglishDateFormatter {

    /** The singleton; cleared (set to null) where the app's time zone changes, so the next call builds it anew. */
    public static EnglishDateFormatter cache;
    /**
     * These formatters are shared by every caller of the singleton and SimpleDateFormat keeps
     * parse state, so calls must not overlap across threads.
     */
    public final SimpleDateFormat dateTimeFormat;
    public final SimpleDateFormat chineseDateFormat;
    public final SimpleDateFormat chineseTimeFormat;
    public final SimpleDateFormat englishDateFormat;
    public final SimpleDateFormat englishTimeFormat;
    public final SimpleDateFormat englishFullFormat;

    /**
     * Returns the single instance that converts strings to dates or dates to
     * strings using a general-purpose specific format.
     */
    public static EnglishDateFormatter getInstance() {
        if (cache == null) {
            synchronized (EnglishDateFormatter.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (cache == null) {
                    cache = new EnglishDateFormatter();
                }
            }
        }
        return cache;
    }

    /**
     * The input formats are pinned to GMT+08 with the default locale. The output formats use
     * Locale.ENGLISH and BaseApplication.timeZone as it stands when the singleton is built; later
     * reassignment is not picked up.
     */
    public EnglishDateFormatter() {
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));

        chineseDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        chineseDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));

        chineseTimeFormat = new SimpleDateFormat("HH:mm:ss");
        chineseTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));

        englishFullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        englishFullFormat.setTimeZone(BaseApplication.timeZone);

        englishDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        englishDateFormat.setTimeZone(BaseApplication.timeZone);

        englishTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        englishTimeFormat.setTimeZone(BaseApplication.timeZone);
    }

    /**
     * Reads the string as GMT+08 wall time and prints it in BaseApplication.timeZone. With that zone at
     * GMT, 08:00:00 becomes 00:00:00. Null or unparseable input gives null, and trailing text
     * after a valid prefix is ignored.
     */
    public final String toEnglishDateTime(String chineseTime) {
        if (chineseTime == null) return null;
        try {
            Date date = dateTimeFormat.parse(chineseTime);
            return englishFullFormat.format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Only the time of day survives the round trip through HH:mm:ss. A null timestamp throws
     * NullPointerException on unboxing.
     */
    public final String toEnglishTime(Long timestamp) {
        String chineseTime = chineseTimeFormat.format(new Date(timestamp));
        if (chineseTime != null) {
            try {
                Date date = chineseTimeFormat.parse(chineseTime);
                return englishTimeFormat.format(date);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 0 gives an empty string, and null throws at the comparison. The date is taken in GMT+08 and
     * checked by reparsing, and the timestamp's own date in BaseApplication.timeZone is printed.
     */
    public final String toEnglishDate(Long timestamp) {
        if(timestamp == 0){
            return "";
        }

        String chineseDate = chineseDateFormat.format(new Date(timestamp));
        if (chineseDate != null) {
            try {
                chineseDateFormat.parse(chineseDate);
                return englishDateFormat.format(new Date(timestamp));
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    // The conversions under the names other callers use: a server time string is converted
    // whole; a timestamp gives its date or its time of day.
    public final String format(String chineseTime) {
        return toEnglishDateTime(chineseTime);
    }

    public final String formatTime(String chineseTime) {
        return toEnglishDateTime(chineseTime);
    }

    public final String pattern1Formatter(String chineseTime) {
        return toEnglishDateTime(chineseTime);
    }

    public final String format(Long timestamp) {
        return toEnglishDate(timestamp);
    }

    public final String formatFull(Long timestamp) {
        return toEnglishDate(timestamp);
    }

    public final String formatTime(Long timestamp) {
        return toEnglishTime(timestamp);
    }
}
