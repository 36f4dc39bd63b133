/*
 * Maps the product chosen for a deal slot to its view model, or returns null for null input. Sides
 * are delegated to the sides mapper, and the work runs on the caller's thread with no dispatcher
 * switch.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domcommons.domain.models.deal.SelectedProduct
import com.bralenor.domdeals.presentation.uiModel.SelectedDealProductUIModel

class DealSelectedProductUIModelMapper(
    private val sidesUIModelMapper: SidesUIModelMapper
) {

    fun map(from: SelectedProduct?): SelectedDealProductUIModel? {
        return from?.let {
            // The product's imageUrl feeds the view model's image field, and the other fields copy
            // across by matching name.
            SelectedDealProductUIModel(
                productCode = it.productCode,
                id = it.id,
                quantity = it.quantity,
                name = it.name,
                description = it.description,
                image = it.imageUrl,
                tileType = it.tileType,
                sides = sidesUIModelMapper.map(it.sides)
            )
        }
    }
}
