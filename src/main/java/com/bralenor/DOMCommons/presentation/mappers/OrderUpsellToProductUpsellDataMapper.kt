/*
 * Turns one OrderUpsell into ProductUpsellData for the product upsell section. Missing strings
 * default to empty, the header background comes from the first component image fragment, and
 * product conversion is left to the injected product mapper.
 */
package com.bralenor.domcommons.presentation.mappers

import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellData

class OrderUpsellToProductUpsellDataMapper(
    private val productMapper: WaterfallUpsellProductToProductUpsellCellUIModelMapper
) {
    /**
     * A null upsell gives null. A non-null one always gives data, even when all its fields are
     * missing.
     */
    fun map(from: OrderUpsell?): ProductUpsellData? {
        return from?.let {
            // description takes descriptionMd while headerDescription takes description. These are
            // two separate source fields.
            ProductUpsellData(
                title = it.title.orEmpty(),
                description = it.descriptionMd,
                headerTag = it.tagData?.toTagDataUI(),
                headerDescription = it.description.orEmpty(),
                headerBackgroundImagePath = assembleUrlFromFragment(it.componentImagesConfig?.firstOrNull()),
                products = productMapper.map(from.products),
                callout = it.callout.orEmpty()
            )
        }
    }
}
