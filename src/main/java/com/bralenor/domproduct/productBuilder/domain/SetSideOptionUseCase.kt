package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem

/**
 * Use case for adding or setting a side option in the selected options list
 */
interface SetSideOptionUseCase {
    /**
     * Adds a new side option to the list of selected options
     *
     * @param selectedOptions Current list of selected options
     * @param value The value of the option to add
     * @param initialQuantity Initial quantity for the option (defaults to 1)
     * @return Updated list with the new option added
     */
    fun execute(
        selectedOptions: List<SelectedValueItem>,
        value: String?,
        initialQuantity: Int = 1
    ): List<SelectedValueItem>
}
