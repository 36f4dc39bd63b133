/*
 * Filters a list of time-slot strings for one chosen date, keeping only slots that fall more than
 * one hour after the current local time; parsing uses the device's default locale.
 */
package com.bralenor.domservicemethod.viewmodel

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

fun getFutureOrderAvailableTimeList(
    date: String,
    timeOptions: List<String>
): List<String> {
    val dateFormatter = DateTimeFormatter.ofPattern(
        "MM/dd/yyyy",
        Locale.getDefault()
    )
    val timeFormatter = DateTimeFormatter.ofPattern(
        "h:mm a",
        Locale.getDefault()
    )

    // A date not in MM/dd/yyyy form throws here, outside the per-option catch below.
    val selectedDate = LocalDate.parse(
        date,
        dateFormatter
    )

    val now = LocalDateTime.now()

    return timeOptions.filter { option ->
        try {
            val time = LocalTime.parse(
                option,
                timeFormatter
            )

            val dateTime = LocalDateTime.of(
                selectedDate,
                time
            )

            // The comparison is strict: at 14:00 the cutoff is 15:00, so a 3:00 PM slot is dropped
            // and a 3:15 PM slot is kept.
            dateTime.isAfter(now.plusHours(1))
        } catch (_: Exception) {
            // An option that does not parse as h:mm a is kept rather than filtered out.
            true
        }
    }
}
