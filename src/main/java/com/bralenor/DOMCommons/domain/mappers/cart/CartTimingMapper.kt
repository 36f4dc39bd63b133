/*
 * Converts the cart's timing block into a CartTiming. The type string is resolved through
 * TimingType.safeValueOf, and the wanted time is copied unchanged.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.CartTiming
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.graphql.model.type.TimingType

class CartTimingMapper : Mapper<CartByIdQuery.Timing, CartTiming> {

    /**
     * A null type string reaches safeValueOf as an empty string.
     */
    override fun map(from: CartByIdQuery.Timing) = CartTiming(
        type = TimingType.safeValueOf(from.type.orEmpty()),
        timeWanted = from.timeWanted,
    )
}
