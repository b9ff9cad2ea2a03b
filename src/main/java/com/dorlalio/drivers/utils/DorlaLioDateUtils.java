/*
 * Holds date pattern strings and turns epoch milliseconds, month numbers and durations into
 * display text. formatDate builds a new SimpleDateFormat in the default locale on every call.
 * formatMonth and milliSecondToDateStr take their wording from the current language and the app's
 * string resources.
 */
package com.dorlalio.drivers.utils;

import android.content.Context;

import com.dorlalio.drivers.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date patterns and formatting used by the records and order screens.
 */
public class DorlaLioDateUtils {

    public static final String defaultDateFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String defaultDateFormatDay = "yyyy-MM-dd";
    public static final String defaultDateFormatTime = "HH:mm";
    public static final String defaultDateFormatMinute = "yyyy-MM-dd HH:mm";
    public static final String defaultDateFormatMonthDayTime = "MM-dd HH:mm";
    /**
     * The same pattern as defaultDateFormatDay.
     */
    public static final String defaultSimpleDateFormat = "yyyy-MM-dd";

    public static String getDefaultSimpleDateFormat() {
        return defaultSimpleDateFormat;
    }

    /**
     * A month (1-12) as shown: "5月" in Chinese, else the month's English name.
     */
    public static String formatMonth(int month) {
        if (DorlaLioLanguageUtils.INSTANCE.isCurrentZhLanguage()) {
            // In Chinese the number is used as given, with no range check, so 13 gives "13月".
            return month + "月";
        }
        String[] months = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        // Outside 1 to 12 the plain number is returned, which keeps the array index in bounds.
        return month >= 1 && month <= 12 ? months[month - 1] : String.valueOf(month);
    }

    public static String formatDate(long time) {
        return formatDate(time, defaultDateFormat);
    }

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String milliSecondToDateStr(Context context, long time) {
        return milliSecondToDateStr(context, time, false);
    }

    /**
     * A duration as "1day 2hour 3minute", the zero parts left out; with withSecond also the seconds.
     */
    public static String milliSecondToDateStr(Context context, long time, boolean withSecond) {
        long seconds = time / 1000;
        // Example: 90061000 ms is 90061 s, which is 1 day, 1 hour, 1 minute and 1 second.
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        // Taking the remainder by 3600 drops the whole hours that are already counted above.
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) builder.append(days).append(context.getString(R.string._day));
        if (hours > 0) builder.append(hours).append(context.getString(R.string.hour));
        // Without seconds, a zero minute count is still written when nothing came before it. So
        // 30000 ms gives 0 followed by the minute label, and never an empty string.
        if (minutes > 0 || (!withSecond && builder.length() == 0)) {
            builder.append(minutes).append(context.getString(R.string.minute));
        }
        // With seconds, a zero minute count is skipped. Seconds appear only when there are some or
        // when nothing else was written, so exactly one hour gives just the hour part, and 0 ms
        // gives 0 followed by the second label.
        if (withSecond && (rest > 0 || builder.length() == 0)) {
            builder.append(rest).append(context.getString(R.string.second));
        }
        return builder.toString();
    }
}
