/*
 * Converts a nullable list of network card types into domain acceptable cards: null entries are
 * dropped, and so is any raw value for which AcceptableCard.safeValueOf returns null. A null list
 * gives an empty list.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domnetworksdk.graphql.model.type.CardType

class AcceptableCreditCardMapper : Mapper<List<CardType?>?, List<AcceptableCard>> {

    override fun map(from: List<CardType?>?): List<AcceptableCard> {
        return from
            ?.filterNotNull()
            ?.mapNotNull { AcceptableCard.safeValueOf(it.rawValue) }
            ?: emptyList()
    }
}
