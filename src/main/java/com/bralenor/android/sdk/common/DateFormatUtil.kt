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
}
