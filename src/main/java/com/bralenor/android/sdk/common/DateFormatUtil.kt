package com.bralenor.android.sdk.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date formatting of the older screens: patterns are SimpleDateFormat patterns in the US locale (the
 * app's market). A date string that does not match its pattern throws ParseException (callers that
 * show the raw string instead catch it).
 */
object DateFormatUtil {

    /** The services' business date (order history, placed orders). */
    private const val API_DATE_FORMAT = "yyyy-MM-dd"
    private const val US_DATE_FORMAT = "MM/dd/yyyy"

    /** The carside guarantee's timestamps (delivery presentation service: ISO 8601, with or without millis and zone). */
    private val DCD_2_MG_PATTERNS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"
    )
    private const val DCD_2_MG_TIME_FORMAT = "h:mm a"

    /** The carside guarantee: the order is brought out within this time of the check-in, or the next pizza is free. */
    private const val DCD_2_MG_GUARANTEE_MILLIS = 2 * 60 * 1000L

    /** A time in milliseconds since the epoch, in the given pattern. */
    @JvmStatic
    fun getDate(milliSeconds: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(milliSeconds))

    /** A date string read in fromPattern and written in toPattern ("2024-05-01", "yyyy-MM-dd", "MM/dd/yyyy" -> "05/01/2024"). */
    @JvmStatic
    fun formatDate(date: String, fromPattern: String, toPattern: String): String {
        val parsed = SimpleDateFormat(fromPattern, Locale.US).parse(date)
        return SimpleDateFormat(toPattern, Locale.US).format(parsed!!)
    }

    /** A date in the given pattern; an empty string for no date. */
    @JvmStatic
    fun formatDate(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, Locale.US).format(it) } ?: ""

    /** The services' business date (yyyy-MM-dd) as a US date (MM/dd/yyyy); null or blank gives an empty string. */
    @JvmStatic
    fun formatFromApiToUsFormat(date: String?): String =
        if (date.isNullOrBlank()) "" else formatDate(date, API_DATE_FORMAT, US_DATE_FORMAT)

    /** A carside guarantee timestamp as a Date; null when there is none or it cannot be read. */
    @JvmStatic
    fun formatDateStringForDcd2Mg(date: String?): Date? {
        if (date.isNullOrBlank()) return null
        for (pattern in DCD_2_MG_PATTERNS) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(date)
            } catch (e: java.text.ParseException) {
                // tries the next pattern
            }
        }
        return null
    }

    /** A carside guarantee timestamp as the time of day shown on the timer ("12:05 PM"); empty when unreadable. */
    @JvmStatic
    fun formatDateForDcd2Mg(date: String?): String = formatDate(formatDateStringForDcd2Mg(date), DCD_2_MG_TIME_FORMAT)

    /** The time of day the guarantee runs out (the check-in time plus the guarantee's two minutes). */
    @JvmStatic
    fun formatDateForDcd2MgFreePizzaTime(date: String?): String =
        formatDate(formatDateStringForDcd2Mg(date)?.let { Date(it.time + DCD_2_MG_GUARANTEE_MILLIS) }, DCD_2_MG_TIME_FORMAT)

    /** A placed order's time as the services give it ("2024-05-01 12:30:00", the store's local time). */
    private const val PLACE_ORDER_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * When a hotspot order arrives at the latest: the place order time plus the wait's upper minutes, as a time of day
     * ("12:55 PM"); empty when the time cannot be read.
     */
    @JvmStatic
    fun reformatDateForTrackerHotspot(dateString: String?, minutesToAdd: Int): String {
        if (dateString.isNullOrBlank()) return ""
        val placed = try {
            SimpleDateFormat(PLACE_ORDER_TIME_FORMAT, Locale.US).parse(dateString)
        } catch (e: java.text.ParseException) {
            null
        }
        return formatDate(placed?.let { Date(it.time + minutesToAdd * 60_000L) }, DCD_2_MG_TIME_FORMAT)
    }

    /** The time of day an order is delivered: the given start plus the driver's seconds ("1:05 PM"). */
    @JvmStatic
    fun calculateDeliveryTime(now: Date?, etaSeconds: Int): String =
        formatDate(now?.let { Date(it.time + etaSeconds * 1000L) }, DCD_2_MG_TIME_FORMAT)

    /** A placed order's time ("yyyy-MM-dd HH:mm:ss") as a Date; null when it cannot be read. */
    @JvmStatic
    fun getDateFromPlaceOrderString(date: String?): Date? {
        if (date.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(PLACE_ORDER_TIME_FORMAT, Locale.US).parse(date)
        } catch (e: java.text.ParseException) {
            null
        }
    }
    /** How long after it was placed a future order may be due and still start a group order (Dinner Bell). */
    private const val DINNER_BELL_FUTURE_WINDOW_MILLIS = 60 * 60 * 1000L

    /**
     * Whether a future (advance) order can carry a group order: it is due within the window after it was placed,
     * both as placed order times ("yyyy-MM-dd HH:mm:ss"); false when either cannot be read.
     */
    @JvmStatic
    fun isOrderEligibleForDinnerBell(futureOrderTime: String?, placeOrderTime: String?): Boolean {
        val due = getDateFromPlaceOrderString(futureOrderTime) ?: return false
        val placed = getDateFromPlaceOrderString(placeOrderTime) ?: return false
        return due.time - placed.time <= DINNER_BELL_FUTURE_WINDOW_MILLIS
    }

    /**
     * When a group order's delivery arrives at the latest: the order time ("6:05 PM") plus the wait's upper minutes
     * ("20-30" or "25"), as a time of day; empty when either cannot be read.
     */
    @JvmStatic
    fun formatEstimatedDeliveryTimeForDinnerBell(orderTime: String?, estimatedWaitMinutes: String?): String {
        if (orderTime.isNullOrBlank() || estimatedWaitMinutes.isNullOrBlank()) return ""
        val minutes = estimatedWaitMinutes.substringAfterLast('-').trim().toIntOrNull() ?: return ""
        val time = try {
            SimpleDateFormat(DCD_2_MG_TIME_FORMAT, Locale.US).parse(orderTime)
        } catch (e: java.text.ParseException) {
            null
        }
        return formatDate(time?.let { Date(it.time + minutes * 60_000L) }, DCD_2_MG_TIME_FORMAT)
    }
}
