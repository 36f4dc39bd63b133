/*
 * Appends a side option carrying initialQuantity and returns a new list; a null, empty or already
 * selected value returns the input list unchanged.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem

/**
 * Implementation of SetSideOptionUseCase
 */
class SetSideOptionUseCaseImpl : SetSideOptionUseCase {
    override fun execute(
        selectedOptions: List<SelectedValueItem>,
        value: String?,
        initialQuantity: Int
    ): List<SelectedValueItem> {
        if (value.isNullOrEmpty()) return selectedOptions

        // Check if the option is already selected
        if (selectedOptions.any { it.value == value }) {
            // An existing entry keeps its quantity, so a different initialQuantity is ignored.
            return selectedOptions
        }

        // Add new option
        return selectedOptions.plus(
            SelectedValueItem(
                null,
                null,
                value,
                initialQuantity
            )
        )
    }
}
