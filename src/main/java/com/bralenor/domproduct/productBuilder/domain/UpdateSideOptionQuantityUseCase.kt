package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem

/**
 * Returns a new list instead of changing the given one; null means no item was updated.
 */
interface UpdateSideOptionQuantityUseCase {
    /**
     * Updates the quantity of a side option in the given list of selected options.
     *
     * @param selectedOptions The current list of selected options.
     * @param value The value identifying the side option to update.
     * @param newQuantity The new quantity to set for the side option.
     * @param label The label reported with the quantity change.
     * @return The updated list of selected options, or null if the side option was not found.
     */
    fun execute(
        selectedOptions: List<SelectedValueItem>,
        value: String?,
        newQuantity: Int,
        label: String?
    ): List<SelectedValueItem>?
}
