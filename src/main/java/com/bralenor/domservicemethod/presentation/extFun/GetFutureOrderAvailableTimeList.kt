package com.bralenor.domservicemethod.presentation.extFun

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Keeps the time options that lie more than an hour after now on the given date.
 * Options that cannot be parsed are kept.
 */
fun getFutureOrderAvailableTimeList(
    date: String,
    timeOptions: List<String>,
): List<String> {
    // Both patterns use the default locale, so the AM/PM text must match that locale or parsing
    // fails.
    val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.getDefault())
    val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
    // This parse is outside the try, so a date not in MM/dd/yyyy throws to the caller.
    val parsedDate: LocalDate = LocalDate.parse(date, dateFormatter)
    val now: LocalDateTime = LocalDateTime.now()
    val validTimes: MutableList<String> = mutableListOf()
    for (timeStr: String in timeOptions) {
        try {
            val parsedTime: LocalTime = LocalTime.parse(timeStr, timeFormatter)
            val futureDateTime: LocalDateTime = parsedDate.atTime(parsedTime)

            // The comparison is strict: an option exactly one hour from now is dropped. At 10:00,
            // "11:00 AM" is dropped and "11:01 AM" is kept.
            if (futureDateTime.isAfter(now.plusHours(1))) {
                validTimes.add(timeStr)
            }
        } catch (_: Exception) {
            // Unparseable options are kept, not dropped, so they still reach the caller.
            validTimes.add(timeStr)
        }
    }
    return validTimes
}
