/*
 * Holds the date and time picker state for a future order, with a separate error for each field.
 * The validity checks read the selected millis and the selected strings, and
 * createFutureDateAndTime builds a combined value only from a valid selection.
 */
package com.bralenor.domservicemethod.data.futureTime

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.data.combineFutureDateAndTime

/**
 * Default for daysAheadLimit.
 */
private const val DAYS_AHEAD_LIMIT = 21

@ExcludeFromJacocoGeneratedReport
data class FutureTimeState(
    val dateInMilliSec: Long? = 0L,
    val currentSelectedDate: String = "",
    val nextOpenDateTime: String? = null,
    val daysAheadLimit: Int? = DAYS_AHEAD_LIMIT,
    val currentSelectedTime: String = "",
    val timeOptions: List<String> = generateTimeSlotsFor24HrsWindow(),
    val dateError: FutureTimeError = FutureTimeError(),
    val timeError: FutureTimeError = FutureTimeError(),
    val isTimeOptionsLoading: Boolean? = false,
    val isNewDatePickerEnabled: Boolean = false,
) {

    companion object {
        /**
         * && binds before ||, so this is true if millis is neither null nor 0L, or if the date
         * string is non-empty; 0L with "" gives false.
         */
        fun FutureTimeState.isValidFutureTime(): Boolean =
            dateInMilliSec != null && dateInMilliSec != 0L || currentSelectedDate.isNotEmpty()
    }

    fun createFutureDateAndTime(isAFutureOrder: Boolean): String? {
        return if (isValidFutureTime() && isAFutureOrder) {
            combineFutureDateAndTime(dateInMilliSec ?: 0L, currentSelectedTime, currentSelectedDate)
        } else {
            return null
        }
    }

    val isSlotValid: Boolean
        get() {
            // Stricter than isValidFutureTime: both strings must hold non-whitespace text, and
            // millis alone is not enough.
            val isDateValid = currentSelectedDate.isNotBlank()
            val isTimeValid = currentSelectedTime.isNotBlank()
            return isDateValid && isTimeValid
        }

}
