/*
 * Builds one day of quarter-hour time labels in the default locale, formatted with the given
 * SimpleDateFormat pattern, by starting a Calendar at midnight and advancing it 15 minutes after
 * each label.
 */
package com.bralenor.domservicemethod.data.futureTime

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@ExcludeFromJacocoGeneratedReport
fun generateTimeSlotsFor24HrsWindow(pattern: String = "h:mm a"): List<String> {
    val times = mutableListOf<String>()
    val calendar = Calendar.getInstance()
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())

    // Start from 12:00 AM
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)

    // Loop 96 times (24 hours × 60 minutes ÷ 15 minutes = 96 slots)
    val intervalMinute = 15
    val minutePerDay = 24 * 60

    // 1440 / 15 gives 96 labels, from midnight (for example "12:00 AM" with the default pattern)
    // to 23:45.
    for (i in 0 until (minutePerDay / intervalMinute)) {
        val time = sdf.format(calendar.time)
        times.add(time)
        // Move forward 15 minutes
        calendar.add(Calendar.MINUTE, intervalMinute)
    }
    return times
}
