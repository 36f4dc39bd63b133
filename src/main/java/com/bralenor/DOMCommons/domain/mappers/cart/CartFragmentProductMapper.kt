/*
 * Turns the products of a cart-by-id query result into domain product models, one per non-null
 * product, in the same order. Scalar fields are copied from each product's cart product fragment.
 * Sides, nutrition and inline upsell go through the three injected mappers, and disclaimer icons
 * are rebuilt and then passed to disclaimerOptionsToStringList.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.domain.models.cart.Nutrition
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.models.cart.Side
import com.bralenor.domcommons.extensions.convertToSideFragment
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell
import com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment

class CartFragmentProductMapper(
    private val nutritionMapper: Mapper<NutritionFragment?, Nutrition?>,
    private val sideMapper: Mapper<List<SideFragment>?, List<Side>>,
    private val inlineUpsellMapper: Mapper<InlineUpsell?, com.bralenor.domcommons.domain.models.cart.InlineUpsell?>
) : Mapper<List<CartByIdQuery.Product?>?, List<ProductModel>> {
    /**
     * A null input list yields an empty list, and null products are dropped, so [p1, null, p2]
     * gives two models, for p1 and p2.
     */
    override fun map(from: List<CartByIdQuery.Product?>?): List<ProductModel> {
        // A missing product code becomes an empty string. Nutrition and inline upsell unwrap their
        // nested fragments with safe calls, so an absent wrapper reaches its mapper as null.
        return from?.filterNotNull()?.map { it.cartProductFragment }?.map { product ->
            ProductModel(
                quantity = product.quantity,
                sku = product.sku,
                name = product.name,
                productCode = product.productCode ?: "",
                productType = product.productType,
                description = product.description,
                imageUrl = product.imageUrl,
                id = product.id,
                price = product.price.orZero(),
                freeProductLabel = product.freeProductLabel,
                sides = sideMapper.map(product.sides.convertToSideFragment()),
                nutrition = nutritionMapper.map(product.nutrition?.nutritionFragment),
                sodiumWarningEnabled = product.sodiumWarningEnabled,
                specialInstructions = product.specialInstructions,
                inlineUpsell = inlineUpsellMapper.map(product.inlineUpsell?.inlineUpsell),
                disclaimerIcons = product.disclaimerIcons?.map {
                    // A null icon entry still yields a DisclaimerIcon with a null id. A null icon
                    // list skips this map and reaches disclaimerOptionsToStringList as null.
                    DisclaimerIcon(it?.id)
                }.disclaimerOptionsToStringList(),
            )
        }.orEmpty()
    }

}
