/*
 * Contract for setting a new quantity on one selected side option, returning a nullable option
 * list.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedValueItem

interface ChangeSideOptionQuantityUseCase {
    fun execute(selectedOptions: List<SelectedValueItem>, value: String?, newQuantity: Int): List<SelectedValueItem>?
}
