package com.bralenor.domcommons.presentation.mappers

import com.bralenor.domcommons.domain.models.cart.WaterfallUpsellProduct
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellCellUIModel

/**
 * Turns waterfall upsell products into UI cells for the product list.
 */
class WaterfallUpsellProductToProductUpsellCellUIModelMapper {
    /**
     * The first variant supplies the price. With no variants, the price is an empty string.
     */
    private fun getPrice(product: WaterfallUpsellProduct): String {
        return product.variants?.firstOrNull()?.price.orEmpty()
    }

    /**
     * A null input gives an empty list. Order is kept, apart from skipped products.
     */
    fun map(from: List<WaterfallUpsellProduct>?): List<ProductUpsellCellUIModel> {
        return from?.mapNotNull {
            // Only products with a code become cells. Cells are told apart by their code.
            if (it.code != null) {
                ProductUpsellCellUIModel(
                    code = it.code,
                    productId = it.productId,
                    productName = it.name.orEmpty(),
                    productImage = it.imageUrl.orEmpty(),
                    productPrice = getPrice(it),
                    productOriginalPrice = null,
                    productCallout = it.callout.orEmpty(),
                    productCalloutInProgress = it.calloutInProgress.orEmpty(),
                    tagData = it.tag?.toTagDataUI(),
                    shortName = it.variants?.firstOrNull()?.shortName.orEmpty()
                )
            } else {
                // A product without a code is skipped.
                null
            }
        } ?: emptyList()
    }

}
