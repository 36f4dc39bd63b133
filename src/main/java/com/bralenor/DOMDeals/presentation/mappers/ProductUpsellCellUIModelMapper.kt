/*
 * Turns a nullable list of domain product upsells into cell UI models, one per item and in the
 * same order, with null text fields replaced by empty strings and the image URL built from the
 * first image config entry.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellCellUIModel
import com.bralenor.domdeals.domain.model.ProductUpsell

class ProductUpsellCellUIModelMapper {

    fun map(from: List<ProductUpsell>?): List<ProductUpsellCellUIModel> {
        // A null input list gives an empty list, so callers never receive null.
        return from?.map {
            ProductUpsellCellUIModel(
                code = it.code.orEmpty(),
                productId = it.productId,
                name = it.name.orEmpty(),
                imagePath = assembleUrlFromFragment(it.componentImagesConfig?.firstOrNull()),
                price = it.price.orEmpty(),
                discountPrice = it.discountPrice.orEmpty(),
                callout = it.callout.orEmpty(),
                calloutInProgress = it.calloutInProgress.orEmpty()
            )
        } ?: emptyList()
    }
}
