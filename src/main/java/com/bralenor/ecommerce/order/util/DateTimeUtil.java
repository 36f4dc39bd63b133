package com.bralenor.ecommerce.order.util;

import com.bralenor.ecommerce.order.models.coupon.StringOrArray;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time helpers of the ordering SDK, for the ordering service's forms: order and store times
 * "yyyy-MM-dd HH:mm:ss", dates "yyyy-MM-dd", times of day "HH:mm:ss".
 */
public final class DateTimeUtil {

    private static final String ORDER_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String API_DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm:ss";
    private static final String SHORT_TIME_FORMAT = "HH:mm";

    private DateTimeUtil() {
    }

    /** An order or store time ("yyyy-MM-dd HH:mm:ss") as a calendar; null when it cannot be read. */
    public static Calendar formatOrderTimeToCalendar(String orderTime) {
        return parse(orderTime, ORDER_TIME_FORMAT);
    }

    /** A date ("yyyy-MM-dd", or with its time) as a calendar; null when it cannot be read. */
    public static Calendar convertDateStringToCalendar(String date) {
        return parse(date, ORDER_TIME_FORMAT, API_DATE_FORMAT);
    }

    /** The first time of day of a tag ("HH:mm:ss" or "HH:mm") as a calendar; null when there is none. */
    public static Calendar convertStringOrArrayToTime(StringOrArray[] times) {
        if (times == null || times.length == 0 || times[0] == null) {
            return null;
        }
        return parse(times[0].getName(), TIME_FORMAT, SHORT_TIME_FORMAT);
    }

    private static Calendar parse(String value, String... patterns) {
        if (StringUtil.isBlank(value)) {
            return null;
        }
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(format.parse(value.trim()));
                return calendar;
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
