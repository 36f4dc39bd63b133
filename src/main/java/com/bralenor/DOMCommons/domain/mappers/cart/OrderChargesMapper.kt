/*
 * Builds OrderCharges from the cart's charges block. Subtotal, tax and total pass through orZero,
 * and the surcharge list goes to an injected mapper.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.LeviedSurcharge
import com.bralenor.domcommons.domain.models.cart.OrderCharges
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class OrderChargesMapper(
    private val surchargesMapper: Mapper<List<CartByIdQuery.Surcharge>?, List<LeviedSurcharge>>,
) : Mapper<CartByIdQuery.Charges?, OrderCharges> {

    override fun map(from: CartByIdQuery.Charges?): OrderCharges {
        // A null charges block still yields an OrderCharges. The surcharge mapper then receives
        // null and must cope with it.
        return OrderCharges(
            subTotal = from?.subtotal.orZero(),
            tax = from?.tax.orZero(),
            total = from?.total.orZero(),
            surcharges = surchargesMapper.map(from?.surcharges)
        )
    }
}
