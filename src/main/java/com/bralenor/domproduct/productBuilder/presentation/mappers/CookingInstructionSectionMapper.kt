/*
 * Builds the cooking-instruction section from the instructions that the use case accepts as valid.
 * It returns null, which hides the section, when none of them are valid.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.domain.GetValidCookingInstructionsUseCase
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.CookingInstructionUIModel

internal class CookingInstructionSectionMapper(private val getValidCookingInstructions: GetValidCookingInstructionsUseCase) {

    fun map(from: ProductBuilder) : CookingInstructionUIModel? {
        // Availability is decided by the filtered list, not the raw one, so a product whose
        // instructions are all invalid gets no section.
        val validCookingInstructions = getValidCookingInstructions.execute(from.cookingInstructions)
        return if( validCookingInstructions.isEmpty() ) {
            null
        } else {
            // A missing selection becomes an empty list, so the UI model never holds null here.
            CookingInstructionUIModel(
                availableCookingInstructions = validCookingInstructions,
                selectedCookingInstructions = from.selectedCookingInstructions ?: emptyList()
            )
        }
    }
}
