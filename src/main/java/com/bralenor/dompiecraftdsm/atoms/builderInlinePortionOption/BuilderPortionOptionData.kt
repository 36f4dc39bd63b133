/*
 * Holds the option's id and label, plus optional spoken fragments that default to empty.
 */
package com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderPortionOptionData(
    val id: String,
    val label: String,
    val titleDescription: String = "",
    val positionDescription: String = ""
)
