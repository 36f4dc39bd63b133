/*
 * Holds the single click callback that a cooking-instructions selector calls when tapped.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
class CookingInstructionsSelectorAction (
    val onClick: () -> Unit
)
