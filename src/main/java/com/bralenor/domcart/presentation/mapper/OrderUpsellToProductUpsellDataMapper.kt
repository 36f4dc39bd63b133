/*
 * Turns a nullable OrderUpsell into ProductUpsellData, copying its text fields and handing the
 * product list to the injected cell mapper.
 */
package com.bralenor.domcart.presentation.mapper

import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellData

@SuppressWarnings("IUseCase")
class OrderUpsellToProductUpsellDataMapper(
    private val productMapper: WaterfallUpsellProductToProductUpsellCellUIModelMapper,
) {
    /**
     * Returns null only when from is null; otherwise null text becomes an empty string, except
     * titleAccentWord and tagData, which stay null, and the image comes from the first component
     * image config alone.
     */
    fun map(from: OrderUpsell?): ProductUpsellData? {
        return from?.let {
            ProductUpsellData(
                title = from.title.orEmpty(),
                titleAccentWord = from.descriptionMd,
                tagData = from.tagData?.toTagDataUI(),
                offerSubheadline = from.description.orEmpty(),
                imageUrl = from.componentImagesConfig?.firstOrNull().assembleUrlFromFragment(),
                products = productMapper.map(from.products),
                productsFooter = from.callout.orEmpty()
            )
        }
    }
}
