package com.bralenor.dompiecraftdsm.components.futureTime

/**
 * Unlike the date actions, onConfirm here always receives a non-null time in milliseconds.
 */
data class DomTimePickerActions(
    val onConfirm: (selectedTimeMillis: Long) -> Unit,
    val onDismiss: () -> Unit,
)
