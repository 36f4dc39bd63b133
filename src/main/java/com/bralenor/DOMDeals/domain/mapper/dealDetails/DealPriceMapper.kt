/*
 * Copies a single deal's price into the shared Price model field for field. This is the same shape
 * PriceMapper produces for the deals list, so the list and the detail view carry one price type. A
 * null price yields null.
 */
package com.bralenor.domdeals.domain.mapper.dealDetails

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.Price
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class DealPriceMapper : Mapper<DealQuery.Price?, Price?> {
    override fun map(from: DealQuery.Price?): Price? {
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
