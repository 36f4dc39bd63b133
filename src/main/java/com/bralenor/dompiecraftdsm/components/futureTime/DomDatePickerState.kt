/*
 * Carries the single flag that decides whether DomDatePickerDialog draws anything.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

data class DomDatePickerState(
    val showDialog: Boolean,
)
