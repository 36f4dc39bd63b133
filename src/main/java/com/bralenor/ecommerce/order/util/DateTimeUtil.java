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
    /** The order timing screen's dates (the future-order date list, its messages). */
    private static final String LOCAL_DATE_FORMAT = "MM/dd/yyyy";
    /** The order timing screen's times (FormatUtil.formatStoreServiceTimeForFutureOrderTime). */
    private static final String LOCAL_TIME_FORMAT = "h:mm a";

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

    /** A date in the order timing screen's form (MM/dd/yyyy); empty for none. */
    public static String formatDateToLocal(Calendar calendar) {
        return calendar == null ? "" : new SimpleDateFormat(LOCAL_DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    /**
     * An API date ("yyyy-MM-dd", e.g. the date part of an order's future order time) in the order timing screen's form,
     * as its date list holds it; the text as it came when it is no such date.
     */
    public static String formatToApiDate(String apiDate) {
        Calendar calendar = parse(apiDate, API_DATE_FORMAT);
        return calendar == null ? apiDate : formatDateToLocal(calendar);
    }

    /**
     * A date and time the order timing screen shows (MM/dd/yyyy and h:mm a) as an order's future order time
     * ("yyyy-MM-dd HH:mm:ss"); null when either cannot be read.
     */
    public static String formatDateTimeToApi(String localDate, String localTime) {
        Calendar date = parse(localDate, LOCAL_DATE_FORMAT);
        Calendar time = parse(localTime, LOCAL_TIME_FORMAT);
        if (date == null || time == null) {
            return null;
        }
        date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        date.set(Calendar.SECOND, 0);
        return new SimpleDateFormat(ORDER_TIME_FORMAT, Locale.US).format(date.getTime());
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
