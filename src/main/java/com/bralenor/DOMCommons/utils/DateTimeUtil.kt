package com.bralenor.domcommons.utils

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The time slot pattern is hour without leading zero, minutes, then the AM/PM marker, for example
 * "7:05 PM".
 */
const val FUTURE_TIME_SLOT_PATTERN = "h:mm a"

/**
 * This adds the receiver, a count of minutes, to the current time and formats the result. The
 * output is lowercased, and whitespace characters are dropped.
 */
fun Int.toFutureTimeSlot(): String =
    Calendar.getInstance().let {
        it.add(Calendar.MINUTE, this)
        SimpleDateFormat(
            FUTURE_TIME_SLOT_PATTERN,
            Locale.getDefault(),
        ).format(it.time).lowercase(Locale.getDefault()).filterNot { c -> c.isWhitespace() }
    }

/**
 * The start of the range is half the receiver from now and the end is the full receiver from now.
 * For example, 40 gives the slots 20 and 40 minutes ahead.
 */
fun Int.toTimeRangeString(): String =
    stringFromCMS(DOMCMSEnumKeys.TIME_AND_TIME, (this / 2).toFutureTimeSlot(), this.toFutureTimeSlot())
