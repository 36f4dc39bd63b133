/*
 * Builds the domain order summary from nullable cart charges. Total and youSaved go through
 * orZero, and the same details list feeds both the detail mapper and the subtotal lookup.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.common.orZero
import com.bralenor.domcommons.domain.models.OrderSummary
import com.bralenor.domcommons.domain.models.OrderSummaryDetail
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment

private const val FOOD_AND_BEVERAGE = "food and beverage"

class OrderSummaryMapper(
    private val mapper: Mapper<List<CartFragment.Detail?>?, List<OrderSummaryDetail>>
) : Mapper<CartFragment.SummaryCharges?, OrderSummary> {

    override fun map(from: CartFragment.SummaryCharges?): OrderSummary {
        return OrderSummary(
            total = from?.total.orZero(),
            subTotal = getSubTotal(from?.details),
            details = mapper.map(from?.details),
            youSaved = from?.youSaved.orZero()
        )
    }

    /**
     * The first case-insensitive name match wins and null entries never match, so details
     * [Delivery 3, Food And Beverage 12] give 12; with no match, the null value goes through
     * orZero.
     */
    private fun getSubTotal(details: List<CartFragment.Detail?>?) = details?.firstOrNull {
        it?.name.equals(
            FOOD_AND_BEVERAGE,
            ignoreCase = true
        )
    }?.value.orZero()

}
