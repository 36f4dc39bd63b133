/*
 * Holds a date and time choice with a separate error for each field, and time options that default
 * to the slots from generateTimeSlotsFor24HrsWindow.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

import com.bralenor.dompiecraftdsm.utils.generateTimeSlotsFor24HrsWindow

data class FutureTimeState(
    var dateInMilliSec: Long?=0,
    var date: String = "",
    var nextOpenDateTime: String? = null,
    val time: String = "",
    val timeOptions: List<String> = generateTimeSlotsFor24HrsWindow(),
    val dateError: FutureTimeError = FutureTimeError(),
    val timeError: FutureTimeError = FutureTimeError(),
    val isTimeOptionsLoading: Boolean? = false,
){
    companion object{
        /**
         * Declared inside the companion, so callers must import it from FutureTimeState.Companion
         * to use it as an extension.
         */
        fun FutureTimeState.isValidFutureTime(): Boolean {
            return when {
                // Null or 0 both mean no date, and a default state has 0, so it is valid only once
                // nextOpenDateTime is non-empty.
                this.dateInMilliSec == null || this.dateInMilliSec == 0L -> {
                    !this.nextOpenDateTime.isNullOrEmpty()
                }

                else -> {
                    // Any other date value is accepted as it is.
                    true
                }
            }
        }
    }
}
