/*
 * Copies the cart id and estimated wait minutes from the checkout query's cart into
 * CartEstimatedWaitMinutes. It adds no defaults or checks, so the generated query type decides
 * both fields' nullability.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.CartEstimatedWaitMinutes
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery

class CartEstimatedWaitMinutesMapper :
    Mapper<CheckoutDataQuery.GetCart, CartEstimatedWaitMinutes> {

    override fun map(from: CheckoutDataQuery.GetCart): CartEstimatedWaitMinutes {
        return CartEstimatedWaitMinutes(
            id = from.id,
            estimatedWaitMinutes = from.estimatedWaitMinutes
        )
    }
}
