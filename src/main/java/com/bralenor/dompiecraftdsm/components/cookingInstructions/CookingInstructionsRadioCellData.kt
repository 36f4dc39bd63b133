/*
 * Code and label for one radio cell; tagIdentifier falls back to "cookingInstructionsTag" when
 * omitted.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

data class CookingInstructionsRadioCellData(
    val code: String,
    val label: String,
    val tagIdentifier: String = "cookingInstructionsTag"
)
