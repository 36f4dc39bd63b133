/*
 * Holds the picker's mutable value and error, with options defaulting to generated 24-hour slots.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

import com.bralenor.dompiecraftdsm.utils.generateTimeSlotsFor24HrsWindow

data class DomTimePickerState(
    var value: String,
    var error: FutureTimeError,
    val timeOptions: List<String> = generateTimeSlotsFor24HrsWindow()
)
