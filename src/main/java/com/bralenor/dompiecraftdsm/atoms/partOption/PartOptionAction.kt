/*
 * Holds a part option's click callback, which receives a String.
 */
package com.bralenor.dompiecraftdsm.atoms.partOption

data class PartOptionAction(
    val onClick: (String) -> Unit,
)
