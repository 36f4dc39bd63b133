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
    // The receiver is a number of minutes added to the current time, so 30 gives a time half an
    // hour from now.
    instance.add(Calendar.MINUTE, this)
    val timeFormat = SimpleDateFormat(FUTURE_TIME_SLOT_PATTERN, Locale.getDefault())

    // The time is lowercased and its whitespace removed, so "5:30 PM" becomes "5:30pm".
    return timeFormat.format(instance.time).lowercase(Locale.getDefault())
        .filter { !it.isWhitespace() }
}

@Throws(IOException::class)
fun Int.toTimeRangeString(context: Context): String {
    // Integer division sets the start of the range, so 45 gives 22 and the range runs from now
    // plus 22 to now plus 45 minutes.
    val minimumTime = this / 2
    return context.getString(
        com.bralenor.dompiecraftdsm.R.string.dom_time_range_format,
        minimumTime.toFutureTimeSlot(),
        this.toFutureTimeSlot()
    )
}
