/*
 * Converts dates and times between the API strings, the UI display strings, 12-hour slot labels
 * and epoch millis. Each helper builds a new SimpleDateFormat or DateTimeFormatter on every call.
 * The helpers that read or write millis set the formatter to UTC, so a UTC-midnight value keeps
 * its calendar day whatever the device zone. Most helpers turn parse failures into "", null or an
 * empty pair. The combine and separate helpers pass their time part through formatTime, and they
 * pass a display-format date through formatDate.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.common.debug
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

private const val TAG = "DateTimeUtilTag"
const val FUTURE_DATE_API_FORMAT = "yyyy-MM-dd"
const val FUTURE_TIME_API_FORMAT = "HH:mm:ss"
const val FUTURE_TIME_AVAILABILITY_API_FORMAT = "HH:mm"
const val FUTURE_TIME_API_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm"
const val FUTURE_DATE_DISPLAY_FORMAT = "MM/dd/yyyy"
const val FUTURE_DATE_ABBREVIATED_DISPLAY_FORMAT = "MMM dd, yyyy"
const val FUTURE_TIME_API_DELIMITER = "T"
const val FUTURE_TIME_SLOT_PATTERN = "h:mm a"
const val FUTURE_TIME_SLOT_INPUT_PATTERN = "HHmm"
private const val UTC = "UTC"

/**
 * Keeps only the text before the first delimiter as the date. Input with no delimiter comes back
 * whole.
 */
internal fun separateDateTime(
    dateTimeString: String,
    timeString: String,
    delimiter: String = FUTURE_TIME_API_DELIMITER,
): Pair<String, String> = Pair(dateTimeString.split(delimiter)[0], formatTime(timeString))

/**
 * Formats the millis in UTC, so a picker value at UTC midnight gives the same day on any device.
 */
internal fun separateDateTime(
    dateTimeMillis: Long,
    timeString: String,
    datePattern: String = FUTURE_DATE_API_FORMAT,
): Pair<String, String> {
    val sdf = SimpleDateFormat(datePattern, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone(UTC)
    val systemStringFormat = sdf.format(Date(dateTimeMillis))
    return Pair(systemStringFormat, formatTime(timeString))
}

internal fun combineFutureDateAndTime(
    dateMillisUtc: Long? = null,
    timeString: String,
    dateString: String? = null,
    datePattern: String = FUTURE_DATE_API_FORMAT,
    inTimePattern: String = FUTURE_TIME_SLOT_PATTERN,
    outTimePattern: String = FUTURE_TIME_API_FORMAT,
): String = kotlin.runCatching {
    // A null or 0 millis falls back to dateString, which is read as MM/dd/yyyy. If both are
    // missing, the date is "", the parse below throws, and the result is "".
    val dateFromSelected = if (dateMillisUtc == null || dateMillisUtc == 0L) {
        dateString?.let {
            formatDate(
                dateString = it,
                inDatePattern = FUTURE_DATE_DISPLAY_FORMAT,
                outDatePattern = FUTURE_DATE_API_FORMAT
            )
        }.orEmpty()
    } else {
        val sdf = SimpleDateFormat(datePattern, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone(UTC)
        sdf.format(Date(dateMillisUtc))
    }
    // Only the hour and minute of this parsed time are used later.
    val timeSincere = Calendar.getInstance().apply {
        time = SimpleDateFormat(inTimePattern, Locale.getDefault()).parse(timeString)!!
    }

    // This parse uses the default zone, which places the date at local midnight. The slot's hour
    // and minute then replace that time and seconds are zeroed. With the defaults, a slot of "2:05
    // PM" yields a time part of "14:05:00".
    val dateSelected = Calendar.getInstance().apply {
        time = SimpleDateFormat(
            datePattern,
            Locale.getDefault()
        ).parse(dateFromSelected)!!
        set(Calendar.HOUR_OF_DAY, timeSincere.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, timeSincere.get(Calendar.MINUTE))
        set(Calendar.SECOND, 0)
    }

    // The quoted 'T' is a literal. The formatter also uses the default zone, so the wall-clock
    // time set above comes out unchanged.
    val combinedDateAndTimeFormat =
        SimpleDateFormat("$datePattern'T'$outTimePattern", Locale.getDefault())

    combinedDateAndTimeFormat.format(dateSelected.time)
}.getOrDefault(defaultValue = "")

/**
 * Reads HH:mm and writes h:mm a, so "14:30" becomes "2:30 PM" (the AM/PM text follows the locale).
 * Null, empty or unparseable input gives "".
 */
internal fun String?.convert24HourTo12HourFormat(): String =
    if (this.isNullOrEmpty()) {
        ""
    } else {
        try {
            val timeSlotInputPattern = DateTimeFormatter.ofPattern(
                FUTURE_TIME_AVAILABILITY_API_FORMAT,
                Locale.getDefault()
            )
            val timeSlotPattern = DateTimeFormatter.ofPattern(
                FUTURE_TIME_SLOT_PATTERN,
                Locale.getDefault()
            )
            LocalTime.parse(this, timeSlotInputPattern).format(timeSlotPattern)
        } catch (e: DateTimeParseException) {
            Timber.debug(TAG, e.message.orEmpty())
            ""
        }
    }

/**
 * Parses in UTC, so a date-only format yields UTC-midnight millis. Any failure returns null.
 */
internal fun convertDateStringToUTCMillis(
    dateString: String,
    format: String = FUTURE_DATE_DISPLAY_FORMAT,
): Long? = kotlin.runCatching {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone(UTC)
    val date = sdf.parse(dateString)
    date?.time
}.getOrNull()

/**
 * Inverse of convertDateStringToUTCMillis: formats in UTC so that millis keep their day.
 */
internal fun convertUTCMillisToDateString(
    millis: Long?,
    format: String = FUTURE_DATE_DISPLAY_FORMAT,
): String =
    if (millis == null) ""
    else kotlin.runCatching {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone(UTC)
        sdf.format(Date(millis))
    }.getOrDefault(defaultValue = "")

/**
 * Both formatters use UTC, so the date part is not shifted by the device zone. With the defaults,
 * the time of day is dropped.
 */
internal fun convertUTCStringToDateString(
    date: String?,
    dateInputFormat: String = FUTURE_TIME_API_UTC_FORMAT,
    dateOutputFormat: String = FUTURE_DATE_DISPLAY_FORMAT,
): String =
    if (date == null) ""
    else kotlin.runCatching {
        val sdf = SimpleDateFormat(dateInputFormat, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone(UTC)
        val convertedDate: Date? = sdf.parse(date)
        val outputDateSdf = SimpleDateFormat(dateOutputFormat, Locale.getDefault())
        outputDateSdf.timeZone = TimeZone.getTimeZone(UTC)
        convertedDate?.let { outputDateSdf.format(it) }.orEmpty()
    }.getOrDefault(defaultValue = "")

/**
 * Given a date string in the system format, return a String, representing the same date, formatted according to the UI representation.
 */
internal fun String?.currentSelectedDateString(): String =
    if (this.isNullOrEmpty()) {
        ""
    } else {
        // Unparseable input is logged and returns "" rather than throwing.
        try {
            val apiDateForm =
                DateTimeFormatter.ofPattern(FUTURE_DATE_API_FORMAT, Locale.getDefault())
            val doesUIDateFormat =
                DateTimeFormatter.ofPattern(FUTURE_DATE_DISPLAY_FORMAT, Locale.getDefault())
            LocalDate.parse(this, apiDateForm).format(doesUIDateFormat)
        } catch (e: DateTimeParseException) {
            Timber.debug(TAG, e.message.orEmpty())
            ""
        }
    }

/**
 * Turns labels shaped like "MMM dd 'at' hh:mm a" into an API date and a 24-hour time, for example
 * "02:15 PM" into "14:15". Null, empty or unparseable input returns a pair of empty strings.
 */
internal fun String?.extractDateAndTimeFromStringToApi(): Pair<String, String> = if (this.isNullOrEmpty()) {
    Pair("", "")
} else {
    try {
        // The label has no year, so parsing fills in the current year. Locale.US fixes the month
        // names and AM/PM text.
        val formatter = DateTimeFormatterBuilder()
            .appendPattern("MMM dd 'at' hh:mm a")
            .parseDefaulting(ChronoField.YEAR, LocalDate.now().year.toLong())
            .toFormatter(Locale.US)

        val parsedDateTime = LocalDateTime.parse(this, formatter)
        // Only the date is compared, so a label for today stays in this year even if its time has
        // passed. A label for an earlier day, such as a January label read in March, moves to next
        // year.
        val dateTime = if (parsedDateTime.toLocalDate().isBefore(LocalDate.now())) {
            parsedDateTime.plusYears(1)
        } else {
            parsedDateTime
        }

        val apiDateFormat = DateTimeFormatter.ofPattern(FUTURE_DATE_API_FORMAT, Locale.US)
        val apiTimeFormat = DateTimeFormatter.ofPattern(FUTURE_TIME_AVAILABILITY_API_FORMAT, Locale.US)

        val apiDate = dateTime.format(apiDateFormat)
        val apiTime = dateTime.format(apiTimeFormat)

        Pair(apiDate, apiTime)
    } catch (e: DateTimeParseException) {
        Timber.debug(TAG, e.message.orEmpty())
        Pair("", "")
    }
}

/**
 * Given a dateString in the [inDatePattern] format, return a String, representing the same date, formatted according to the [outDatePattern].
 */
internal fun formatDate(dateString: String, inDatePattern: String, outDatePattern: String): String {
    // These are built outside the try, so an invalid pattern throws IllegalArgumentException to
    // the caller.
    val inputDateForm = DateTimeFormatter.ofPattern(inDatePattern, Locale.getDefault())
    val outputDateForm = DateTimeFormatter.ofPattern(outDatePattern, Locale.getDefault())
    return try {
        LocalDate.parse(dateString, inputDateForm).format(outputDateForm)
    } catch (e: DateTimeParseException) {
        Timber.debug(TAG, "Error parsing date $dateString. Message: ${e.message}")
        ""
    }
}

/**
 * Given a [timeString] in the [inTimePattern] format, return a String, representing the same time, formatted according to the [outTimePattern].
 */
internal fun formatTime(
    timeString: String,
    inTimePattern: String = FUTURE_TIME_SLOT_PATTERN,
    outTimePattern: String = FUTURE_TIME_AVAILABILITY_API_FORMAT,
): String = if (timeString.isBlank()) timeString
else {
    // Blank input is returned unchanged before this point. Unparseable non-blank input throws
    // ParseException here, because nothing catches it. With the defaults, "2:05 PM" becomes
    // "14:05".
    val sdfIn = SimpleDateFormat(inTimePattern, Locale.getDefault())
    val sdfOut = SimpleDateFormat(outTimePattern, Locale.getDefault())
    val timeDate = sdfIn.parse(timeString)
    sdfOut.format(timeDate ?: Date(0L))
}


/**
 * Returns the current instant in UTC to the minute, in the same shape that
 * convertUTCStringToDateString reads by default.
 */
internal fun getCurrentUTCString(): String {
    val sdf = SimpleDateFormat(FUTURE_TIME_API_UTC_FORMAT, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone(UTC)
    return sdf.format(Date())
}
