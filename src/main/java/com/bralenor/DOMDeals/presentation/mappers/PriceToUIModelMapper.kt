/*
 * Copies a domain price field by field into the price view model without formatting. Null input
 * gives null output, so callers can pass a nullable price straight through.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domcommons.domain.models.deal.Price
import com.bralenor.domdeals.presentation.uiModel.PriceUIModel

class PriceToUIModelMapper {
    fun map(from: Price?): PriceUIModel? {
        if (from == null) {
            return null
        }

        return PriceUIModel(
            cents = from.cents,
            dollars = from.dollars,
            label = from.label,
            quantifier = from.quantifier,
            symbol = from.symbol
        )
    }
}
