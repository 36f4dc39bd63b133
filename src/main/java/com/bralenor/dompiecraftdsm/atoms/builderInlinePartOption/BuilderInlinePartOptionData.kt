package com.bralenor.dompiecraftdsm.atoms.builderInlinePartOption

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * With the default empty descriptions, the spoken text begins with ", " and ends with ", ".
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderInlinePartOptionData(
    val id: String,
    val iconRes: Int,
    val iconContentDescription: String? = null,
    val label: String,
    val titleDescription: String = "", // Accessibility description for the title
    val positionDescription: String = "", // Accessibility description for the position
)
