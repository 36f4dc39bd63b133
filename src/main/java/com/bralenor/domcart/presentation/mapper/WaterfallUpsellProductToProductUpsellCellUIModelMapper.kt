/*
 * Maps waterfall upsell products to product upsell cells, keeping input order and skipping any
 * product without a code.
 */
package com.bralenor.domcart.presentation.mapper

import com.bralenor.domcommons.domain.models.cart.WaterfallUpsellProduct
import com.bralenor.domcommons.extensions.addDollarSymbol
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellCellUIModel

@SuppressWarnings("IUseCase")
class WaterfallUpsellProductToProductUpsellCellUIModelMapper {
    /**
     * Uses the first variant's price only; it is empty when variants are missing or that price is
     * null.
     */
    private fun WaterfallUpsellProduct.getPrice(): String =
        variants?.firstOrNull()?.price?.addDollarSymbol().orEmpty()

    fun map(from: List<WaterfallUpsellProduct>?): List<ProductUpsellCellUIModel> {
        // A null list gives an empty list; id takes code, while productCode takes the nullable
        // productId.
        return from?.mapNotNull {
            ProductUpsellCellUIModel(
                id = it.code ?: return@mapNotNull null,
                productCode = it.productId,
                productName = it.name.orEmpty(),
                imageUrl = it.imageUrl.orEmpty(),
                price = it.getPrice(),
                imagePlaceholder = null,
                callout = it.callout.orEmpty(),
                calloutInProgress = it.calloutInProgress.orEmpty()
            )
        }.orEmpty()
    }
}
