package com.bralenor.android.wear.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of the watch screens.
 */
public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Reformats a date string from one pattern to another; an unreadable date is returned as given.
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        if (date == null) return "";
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.US).parse(date);
            return parsed == null ? date : formatDate(parsed, toPattern);
        } catch (ParseException e) {
            return date;
        }
    }
}
