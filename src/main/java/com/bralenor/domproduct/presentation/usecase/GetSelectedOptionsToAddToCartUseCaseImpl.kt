/*
 * Drops every selected option whose group equals the INCLUDED group's optionId and keeps the rest
 * in their original order.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

class GetSelectedOptionsToAddToCartUseCaseImpl : GetSelectedOptionsToAddToCartUseCase {

    override fun execute(selectedOptions: List<SelectedOption>): List<SelectedOption> {
        val adjustedList = mutableListOf<SelectedOption>()
        // Duplicates are kept, and an empty input returns a new empty list.
        selectedOptions.forEach { selectedOption ->
            if (selectedOption.optionGroup != BuilderOptionsEnum.INCLUDED.optionId) {
                adjustedList.add(selectedOption)
            }
        }

        return adjustedList
    }
}
