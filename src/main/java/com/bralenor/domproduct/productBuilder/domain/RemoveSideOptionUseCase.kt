package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem

/**
 * Use case for removing a side option from the selected options list
 */
fun interface RemoveSideOptionUseCase {
    /**
     * Removes a side option from the list of selected options
     *
     * @param selectedOptions Current list of selected options
     * @param value The value of the option to remove
     * @return Updated list with the option removed
     */
    fun execute(
        selectedOptions: List<SelectedValueItem>,
        value: String?
    ): List<SelectedValueItem>
}
