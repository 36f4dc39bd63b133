/*
 * Holds an editable text value together with its current FutureTimeError.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

data class DatePickerState(
    var value: String,
    var error: FutureTimeError
)
