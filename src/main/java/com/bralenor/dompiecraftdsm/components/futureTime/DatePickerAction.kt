package com.bralenor.dompiecraftdsm.components.futureTime

/**
 * Called with the date picked in the dialog, in UTC milliseconds.
 */
data class DatePickerAction(
    val onConfirm: (Long) -> Unit,
)
