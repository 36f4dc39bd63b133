/*
 * Describes one cooking instruction by code and name; its options list may be null as well as
 * empty.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CookingInstructionsData(
    val code: String,
    val name: String,
    val options: List<CookingOptionData>?
)
