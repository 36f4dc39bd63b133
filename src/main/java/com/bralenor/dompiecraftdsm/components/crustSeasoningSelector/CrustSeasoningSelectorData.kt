/*
 * Supplies the row's label, also its accessibility description, plus an optional test tag.
 */
package com.bralenor.dompiecraftdsm.components.crustSeasoningSelector

data class CrustSeasoningSelectorData(
    val label: String,
    val tagIdentifier: String? = null,
)
