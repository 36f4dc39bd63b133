/*
 * Builds one domain ProductModel from a cart product GraphQL fragment. Scalar fields are copied
 * directly, while sides, nutrition and the inline upsell go to the three injected mappers. Callers
 * supply the tile type and the round-up control, because the fragment carries neither, and both
 * default to null. A missing product code becomes an empty string, and the price passes through
 * orZero.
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
import com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.InlineUpsell
import com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment
import com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment
import com.bralenor.dompiecraftdsm.components.productCell.CartStJudeAlwaysRoundUpControl

/**
 * Holds no state beyond the three injected mappers. Both list mappers in this package take one of
 * these and call map once per item.
 */
class CartProductFragmentMapper(
    private val nutritionMapper: Mapper<NutritionFragment?, Nutrition>,
    private val sideMapper: Mapper<List<SideFragment>, List<Side>>,
    private val inlineUpsellMapper: Mapper<InlineUpsell?, com.bralenor.domcommons.domain.models.cart.InlineUpsell?>,
) {

    /**
     * This is not a Mapper implementation, because it takes two extra optional arguments.
     * CartProductsMapper passes only the fragment, while RegularRenderedProductMapper also passes
     * the tile type and a round-up control.
     */
    fun map(
        from: CartProductFragment,
        tileType: String? = null,
        customerProfileFlagControl: CartStJudeAlwaysRoundUpControl? = null,
    ): ProductModel {
        // Sides are converted to SideFragment form before the side mapper sees them. The nutrition
        // and inline upsell fragments are unwrapped with safe calls, so a missing one reaches its
        // mapper as null. Each disclaimer icon id is wrapped whether or not it is null, and a null
        // icon list is still handed to disclaimerOptionsToStringList.
        return ProductModel(
            quantity = from.quantity,
            sku = from.sku,
            name = from.name,
            productCode = from.productCode.orEmpty(),
            productType = from.productType,
            description = from.description,
            imageUrl = from.imageUrl,
            tileType = tileType,
            id = from.id,
            price = from.price.orZero(),
            freeProductLabel = from.freeProductLabel,
            sides = sideMapper.map(from.sides.convertToSideFragment()),
            nutrition = nutritionMapper.map(from.nutrition?.nutritionFragment),
            sodiumWarningEnabled = from.sodiumWarningEnabled,
            specialInstructions = from.specialInstructions,
            inlineUpsell = inlineUpsellMapper.map(from.inlineUpsell?.inlineUpsell),
            disclaimerIcons = from.disclaimerIcons?.map { DisclaimerIcon(it?.id) }
                .disclaimerOptionsToStringList(),
            customerProfileFlagControl = customerProfileFlagControl,
        )
    }
}
