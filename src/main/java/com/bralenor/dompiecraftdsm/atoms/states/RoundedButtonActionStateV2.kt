/*
 * Holds a rounded button's click callback, which takes one nullable argument of any type.
 */
package com.bralenor.dompiecraftdsm.atoms.states

data class RoundedButtonActionStateV2(
    val onClick: (Any?) -> Unit,
)
