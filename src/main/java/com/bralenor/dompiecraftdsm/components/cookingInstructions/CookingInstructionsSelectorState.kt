/*
 * Holds the single expansion flag, which the selector copies into ExpandableColumnState unchanged.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CookingInstructionsSelectorState(
    val shouldExpand: Boolean
)
