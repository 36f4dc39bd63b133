/*
 * Copies the cents, dollars, label, quantifier and symbol of a deals-list price into the shared
 * Price model unchanged. A null price yields null, so a tile without a price keeps a null price.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.Price
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery

class PriceMapper : Mapper<DealsListQuery.Price?, Price?> {
    override fun map(from: DealsListQuery.Price?): Price? {
        return from?.let {
            Price(
                cents = it.cents,
                dollars = it.dollars,
                label = it.label,
                quantifier = it.quantifier,
                symbol = it.symbol
            )
        }
    }
}
