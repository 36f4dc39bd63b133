/*
 * Describes a part option by id, label, icon resource and an optional icon description.
 */
package com.bralenor.dompiecraftdsm.atoms.partOption

data class PartOptionData(
    val id: String,
    val iconRes: Int,
    val iconContentDescription: String? = null,
    val label: String,
)
