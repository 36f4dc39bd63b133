package com.bralenor.domcommons.presentation.mappers

import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellData

/**
 * Builds the product upsell section from a cart upsell. Product rows come from the waterfall
 * product mapper.
 */
class OrderUpsellToProductUpsellDataMapper(
    private val productMapper: WaterfallUpsellProductToProductUpsellCellUIModelMapper
) {
    /**
     * A null upsell gives null. Missing text fields become empty strings, so the view never sees
     * null text.
     */
    fun map(from: OrderUpsell?): ProductUpsellData? {
        return from?.let {
            // Only the first image config becomes the image. Products with no code are left out of
            // the list.
            ProductUpsellData(
                title = it.title.orEmpty(),
                descriptionMd = it.descriptionMd,
                tagData = it.tagData?.toTagDataUI(),
                description = it.description.orEmpty(),
                image = it.componentImagesConfig?.firstOrNull().assembleUrlFromFragment(),
                products = productMapper.map(from.products),
                callout = it.callout.orEmpty()
            )
        }
    }
}
