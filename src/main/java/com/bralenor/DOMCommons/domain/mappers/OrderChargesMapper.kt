/*
 * Maps a cart's charges fragment to OrderCharges and hands the surcharges to an injected mapper.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.common.orZero
import com.bralenor.domcommons.domain.models.LeviedSurcharge
import com.bralenor.domcommons.domain.models.OrderCharges
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment

class OrderChargesMapper(private val surchargesMapper: Mapper<List<CartFragment.Surcharge>?,
    List<LeviedSurcharge>>) : Mapper<CartFragment.Charges?, OrderCharges> {
    override fun map(from: CartFragment.Charges?): OrderCharges {
        return with(from) {
            // A null fragment still yields an OrderCharges: subtotal, tax and total go through
            // orZero, and the surcharges mapper receives null.
            OrderCharges(
                subTotal = this?.subtotal.orZero(),
                tax = this?.tax.orZero(),
                total = this?.total.orZero(),
                surcharges = surchargesMapper.map(this?.surcharges)
            )
        }
    }
}
