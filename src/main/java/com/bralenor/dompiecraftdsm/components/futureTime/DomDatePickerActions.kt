/*
 * Groups the date dialog's callbacks; onConfirm may receive null when no date is selected.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

data class DomDatePickerActions(
    val onConfirm: (selectedDateMillis: Long?) -> Unit,
    val onDismiss: () -> Unit,
)
