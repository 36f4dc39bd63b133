/*
 * Keeps only the cooking instructions whose options pass isNotNullOrEmpty, in their original
 * order; a null input yields an empty list, never null.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.CookingInstruction
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty

class GetValidCookingInstructionsUseCase {

    fun execute(cookingInstructions: List<CookingInstruction>?): List<CookingInstruction> {
        return cookingInstructions
            ?.filter { cookingInstruction ->
                cookingInstruction.options.isNotNullOrEmpty()
            } ?: emptyList()
    }
}
