/*
 * Maps the cart fragment's opt-in entries to CartOptIn models.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CartOptIn
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment

class CartOptInMapper : Mapper<List<CartFragment.OptIn>?, List<CartOptIn>> {
    /**
     * A null list becomes empty and null entries are skipped before the six fields are copied by
     * position into CartOptIn.
     */
    override fun map(from: List<CartFragment.OptIn>?): List<CartOptIn> = from.orEmpty().filterNotNull()
        .map { CartOptIn(it.type, it.heading, it.optedIn, it.control, it.disclaimer, it.imageUrl) }
}
