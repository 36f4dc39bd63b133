/*
 * Builds a cart upsell deal model from the cart query's upsell deal. The caller supplies the deal
 * type and an optional add quantity. The deal's single optional product is wrapped in a list of
 * zero or one element and handed to the injected product mapper, so product conversion rules live
 * in that mapper.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.CartDealUpsell
import com.bralenor.domcommons.domain.models.cart.CartDealUpsellType
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class CartUpsellDealMapper(
    private val cartUpsellDealProductMapper: Mapper<List<CartByIdQuery.Product2>, List<ProductModel>>
) {

    /**
     * Returns null when from is null. Missing code, name, description and descriptionMd become
     * empty strings, while ctaLabel, image and style pass through as they are.
     */
    fun map(
        from: CartByIdQuery.CartUpsellDeal?,
        type: CartDealUpsellType,
        quantityToAddProduct: Int? = null
    ): CartDealUpsell? =
        from?.let {
            CartDealUpsell(
                code = it.code.orEmpty(),
                name = it.name.orEmpty(),
                type = type,
                description = it.description.orEmpty(),
                descriptionMd = it.descriptionMd.orEmpty(),
                productModels = cartUpsellDealProductMapper.map(listOfNotNull(it.product)),
                ctaLabel = it.ctaLabel,
                image = it.image,
                style = it.style,
                quantityToAddProduct = quantityToAddProduct
            )
        }
}
