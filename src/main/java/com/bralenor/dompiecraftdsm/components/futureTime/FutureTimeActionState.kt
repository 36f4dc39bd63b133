/*
 * Holds the callbacks that receive a picked date as a Long and a time as a String.
 */
package com.bralenor.dompiecraftdsm.components.futureTime

data class FutureTimeActionState(
    val onDateSelected: (Long) -> Unit,
    val onTimeSelected: (String) -> Unit
)
