/*
 * Copies a domain FeaturedDealPrice into the FeaturedDealPriceUIModel that FeaturedDealUIMapper
 * builds, field for field and without formatting.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers.featuredDeal

import com.bralenor.domproduct.domain.model.FeaturedDealPrice
import com.bralenor.domproduct.productBuilder.presentation.viewModel.featuredDeal.FeaturedDealPriceUIModel

class FeaturedDealPriceUIModelMapper {
    /**
     * Null in gives null out, so a deal without a price ends up with a null UI price.
     */
    fun map(from: FeaturedDealPrice?): FeaturedDealPriceUIModel? =
        from?.let { price ->
            FeaturedDealPriceUIModel(
                cents = price.cents,
                dollars = price.dollars,
                label = price.label,
                quantifier = price.quantifier,
                symbol = price.symbol
            )
        }
}
