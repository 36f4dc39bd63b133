/*
 * Copies a price from the deals-list query into a FeaturedDealPrice domain object field for field,
 * with no change to cents, dollars, label, quantifier or symbol.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers.featuredDeal

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery
import com.bralenor.domproduct.domain.model.FeaturedDealPrice

class FeaturedDealPriceMapper : Mapper<DealsListQuery.Price?, FeaturedDealPrice?> {
    /**
     * A missing price gives null rather than an empty price object.
     */
    override fun map(from: DealsListQuery.Price?): FeaturedDealPrice? =
        from?.let { price ->
            FeaturedDealPrice(
                cents = price.cents,
                dollars = price.dollars,
                label = price.label,
                quantifier = price.quantifier,
                symbol = price.symbol
            )
        }
}
