/*
 * Holds the label text that a cooking-instructions selector displays.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CookingInstructionsSelectorData (
    val label: String
)
