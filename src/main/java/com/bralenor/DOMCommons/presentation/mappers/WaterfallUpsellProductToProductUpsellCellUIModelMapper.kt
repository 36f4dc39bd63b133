/*
 * Converts waterfall upsell products into cell UI models for the upsell list. Products without a
 * code are dropped. Price and variant name come from each product's first variant, missing text
 * becomes empty, and discountPrice is always null.
 */
package com.bralenor.domcommons.presentation.mappers

import com.bralenor.domcommons.domain.models.cart.WaterfallUpsellProduct
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellCellUIModel

class WaterfallUpsellProductToProductUpsellCellUIModelMapper {
    /**
     * Returns an empty string when there are no variants, the list is empty, or the first variant
     * has no price. Later variants are never consulted.
     */
    private fun getPrice(product: WaterfallUpsellProduct): String {
        return product.variants?.firstOrNull()?.price.orEmpty()
    }

    /**
     * A null list gives an empty list. Surviving products keep their order; for example, codes [A,
     * null, B] give two cells, A then B.
     */
    fun map(from: List<WaterfallUpsellProduct>?): List<ProductUpsellCellUIModel> {
        return from?.mapNotNull {
            if (it.code != null) {
                ProductUpsellCellUIModel(
                    code = it.code,
                    productId = it.productId,
                    name = it.name.orEmpty(),
                    imagePath = it.imageUrl.orEmpty(),
                    price = getPrice(it),
                    discountPrice = null,
                    callout = it.callout.orEmpty(),
                    calloutInProgress = it.calloutInProgress.orEmpty(),
                    tag = it.tag?.toTagDataUI(),
                    variantName = it.variants?.firstOrNull()?.shortName.orEmpty()
                )
            } else {
                // A product without a code yields no cell.
                null
            }
        } ?: emptyList()
    }

}
