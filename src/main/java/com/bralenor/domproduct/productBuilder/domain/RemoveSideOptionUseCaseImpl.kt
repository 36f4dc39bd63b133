/*
 * Removes every selected entry whose value equals the given one and returns a new filtered list.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem

/**
 * Implementation of RemoveSideOptionUseCase
 */
class RemoveSideOptionUseCaseImpl : RemoveSideOptionUseCase {
    override fun execute(
        selectedOptions: List<SelectedValueItem>,
        value: String?
    ): List<SelectedValueItem> {
        // A null or empty value returns the input list itself, unfiltered.
        if (value.isNullOrEmpty()) return selectedOptions

        return selectedOptions
            .filter { it.value != value }
    }
}
