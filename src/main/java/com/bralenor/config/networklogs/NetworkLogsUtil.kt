/*
 * Formats one analytics event as a block of text with a tag and a timestamp, then writes it to a
 * file stream that the caller has already opened.
 */
package com.bralenor.config.networklogs

import com.bralenor.analytics.AnalyticsEvent
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TIME_FORMAT_DATE = "yyyy/MM/dd/HH:mm:ss"

@Throws(IOException::class)
fun logAnalyticsCall(
    fileOutputStream: FileOutputStream,
    event: AnalyticsEvent,
    tag: String
) {
    val data = event.eventData.toList().joinToString(",\n")
    // Locale.US keeps the date digits fixed on every device, and a new formatter is made on each
    // call so that no SimpleDateFormat instance is shared.
    val timestamp = SimpleDateFormat(TIME_FORMAT_DATE, Locale.US).format(Date())

    val logEntry = StringBuilder()
        .append(tag).append(": ").append(timestamp).append(": \n")
        .append(data)
        .append("}")
        .append("\n\n\n")
        .toString()

    fileOutputStream.write(logEntry.toByteArray())
}
