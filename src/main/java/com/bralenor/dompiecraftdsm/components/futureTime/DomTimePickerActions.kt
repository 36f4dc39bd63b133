package com.bralenor.dompiecraftdsm.components.futureTime

/**
 * Unlike the date actions, onConfirm here always receives a non-null time slot text.
 */
data class DomTimePickerActions(
    val onConfirm: (selectedTime: String) -> Unit,
    val onDismiss: () -> Unit,
)
