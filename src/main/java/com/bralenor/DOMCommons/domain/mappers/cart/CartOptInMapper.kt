/*
 * Converts the GraphQL cart's opt-in list into domain CartOptIn objects field by field, keeping
 * their order. A null input gives an empty list.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class CartOptInMapper : Mapper<List<CartByIdQuery.OptIn>?, List<CartOptIn>> {
    override fun map(from: List<CartByIdQuery.OptIn>?): List<CartOptIn> {
        // The mutable copy is never modified. map builds a new list with one CartOptIn per input
        // entry, duplicates included.
        return ((from ?: listOf()).toMutableList()).map { cartOptIn ->
            CartOptIn(
                type = cartOptIn.type,
                heading = cartOptIn.heading,
                optedIn = cartOptIn.optedIn,
                control = cartOptIn.control,
                disclaimer = cartOptIn.disclaimer,
                imageUrl = cartOptIn.imageUrl
            )
        }
    }
}
