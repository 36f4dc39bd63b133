/*
 * Copies a GraphQL deal price into the domain Price field by field, in the order cents, dollars,
 * label, quantifier, symbol. A null price maps to null.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.Price
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class DealPriceMapper: Mapper<DealQuery.Price?, Price?> {
    override fun map(from: DealQuery.Price?): Price? {
        return from?.let {
            Price(
                from.cents,
                from.dollars,
                from.label,
                from.quantifier,
                from.symbol
            )
        }
    }
}
