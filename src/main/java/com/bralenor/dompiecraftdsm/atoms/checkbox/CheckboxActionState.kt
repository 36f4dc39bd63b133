/*
 * Holds the callback a checkbox calls with its new checked value.
 */
package com.bralenor.dompiecraftdsm.atoms.checkbox

data class CheckboxActionState(
    val onCheckedChange: (Boolean) -> Unit
)
