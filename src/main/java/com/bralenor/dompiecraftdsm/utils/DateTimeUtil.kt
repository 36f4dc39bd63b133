/*
 * Formats clock times in the device locale. Minute offsets from now become compact lowercase
 * labels, two of them fill a range string resource, and a separate helper lists the quarter-hour
 * labels of a day.
 */
package com.bralenor.dompiecraftdsm.utils

import android.content.Context
import com.bralenor.dompiecraftdsm.R
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

const val FUTURE_TIME_SLOT_PATTERN = "h:mm a"

@Throws(IOException::class)
fun Int.toFutureTimeSlot(): String {
    val instance = Calendar.getInstance()
    // Calendar.add carries into hours and days, so adding 90 minutes at 11:00 PM gives 12:30 AM.
    instance.add(Calendar.MINUTE, this)
    val timeFormat = SimpleDateFormat(FUTURE_TIME_SLOT_PATTERN, Locale.getDefault())

    return timeFormat.format(instance.time).lowercase(Locale.getDefault())
        .filter { !it.isWhitespace() }
}

@Throws(IOException::class)
fun Int.toTimeRangeString(context: Context): String {
    // Integer division: 45 gives a start 22 minutes from now and an end 45 minutes from now.
    val minimumTime = this / 2
    return context.getString(
        com.bralenor.dompiecraftdsm.R.string.dom_time_range_format,
        minimumTime.toFutureTimeSlot(),
        this.toFutureTimeSlot()
    )
}

private const val TIME_SLOT_INTERVAL_MINUTES = 15
private const val MINUTES_PER_DAY = 24 * 60

/**
 * The 96 quarter-hour labels of one day, "12:00 AM" through "11:45 PM" with the default pattern,
 * in the device locale.
 */
fun generateTimeSlotsFor24HrsWindow(pattern: String = FUTURE_TIME_SLOT_PATTERN): List<String> {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    val timeFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return List(MINUTES_PER_DAY / TIME_SLOT_INTERVAL_MINUTES) {
        // The label is taken before the calendar advances, so entry n shows n × 15 minutes after
        // midnight.
        timeFormat.format(calendar.time).also { calendar.add(Calendar.MINUTE, TIME_SLOT_INTERVAL_MINUTES) }
    }
}
