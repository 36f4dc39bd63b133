/*
 * Maps the cart's regular rendered products to domain products through CartProductFragmentMapper.
 * Unlike CartProductsMapper, it also passes each item's tile type and, when present, its round-up
 * control settings.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.dompiecraftdsm.components.productCell.CartStJudeAlwaysRoundUpControl

class RegularRenderedProductMapper(
    private val cartProductFragmentMapper: CartProductFragmentMapper,
) : Mapper<List<CartByIdQuery.RegularRenderedProduct?>?, List<ProductModel>> {

    override fun map(from: List<CartByIdQuery.RegularRenderedProduct?>?): List<ProductModel> {
        // A null list gives an empty result, and null entries are skipped.
        return from?.filterNotNull()?.map { product ->
            cartProductFragmentMapper.map(
                from = product.cartProductFragment,
                tileType = product.tileType,
                customerProfileFlagControl = product.customerProfileFlagControl?.let {
                    // Built only when the item has a customer profile flag control. Its
                    // stJudeRoundUp value becomes isEnabled, and its checkbox label is copied as
                    // is.
                    CartStJudeAlwaysRoundUpControl(
                        isEnabled = it.stJudeRoundUp,
                        checkBoxLabel = it.checkBoxLabel
                    )
                }
            )
        } ?: emptyList()
    }
}
