/*
 * Pairs the offered cooking instruction groups with the chosen options.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection

import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsData
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingOptionData

/**
 * Both lists are nullable and have no defaults, so callers must pass each one explicitly.
 */
data class CookingInstructionsSelectorSectionData(
    val cookingInstructions: List<CookingInstructionsData>?,
    val selectedCookingInstructions: List<CookingOptionData>?,
)
