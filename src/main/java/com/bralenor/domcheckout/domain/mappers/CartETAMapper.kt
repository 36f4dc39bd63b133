/*
 * Converts a GraphQL cart result into the checkout CartETA model, keeping the cart id.
 */
package com.bralenor.domcheckout.domain.mappers

import androidx.compose.runtime.Immutable
import com.bralenor.domcheckout.domain.model.CartETA
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery

@Immutable
class CartETAMapper : Mapper<CheckoutDataQuery.GetCart, CartETA> {
    override fun map(from: CheckoutDataQuery.GetCart): CartETA {
        // etaMinutes passes through orZero because CartETA holds a non-null Int.
        return CartETA(
            id = from.id,
            etaMinutes = from.etaMinutes.orZero(),
        )
    }
}
