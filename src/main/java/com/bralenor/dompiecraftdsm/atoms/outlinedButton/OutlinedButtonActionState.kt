/*
 * Holds an outlined button's click callback, which receives a String.
 */
package com.bralenor.dompiecraftdsm.atoms.outlinedButton

data class OutlinedButtonActionState(
    val onClick: (String) -> Unit,
)
