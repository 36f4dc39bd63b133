/*
 * Copies the current quantity and its minimum and maximum into the quantity section model as they
 * are, without checking that they are in range.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.QuantitySectionUIModel

internal class QuantitySectionMapper {
    fun map(from: ProductBuilder) =
        QuantitySectionUIModel(
            quantity = from.quantity,
            minQuantity = from.minQuantity,
            maxQuantity = from.maxQuantity
        )
}
