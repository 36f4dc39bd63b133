/*
 * Reformats API timestamp strings into a display time, parsing and formatting both in UTC.
 */
package com.bralenor.domtracker.extension

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal const val FUTURE_TIME_SLOT_PATTERN: String = "h:mm a"
internal const val FUTURE_TIME_API_UTC_FORMAT: String = "yyyy-MM-dd'T'HH:mm"
private const val UTC = "UTC"

internal fun String?.convertUTCStringToDateString(
    dateInputFormat: String = FUTURE_TIME_API_UTC_FORMAT,
    dateOutputFormat: String = FUTURE_TIME_SLOT_PATTERN,
): String {
    // A null receiver, an unparseable input or a bad pattern all give an empty string instead of
    // an exception.
    if (this == null) return ""
    return runCatching {
        // Both formatters use UTC, so no shift to the device time zone occurs; a time of 14:30 in
        // the input becomes "2:30 PM", with the AM/PM text following the default locale.
        val inputFormater = SimpleDateFormat(dateInputFormat, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(UTC)
        }
        val date = inputFormater.parse(this)
        val outputFormatter = SimpleDateFormat(dateOutputFormat, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(UTC)
        }
        date?.let { outputFormatter.format(it) }.orEmpty()
    }.getOrDefault("")
}
