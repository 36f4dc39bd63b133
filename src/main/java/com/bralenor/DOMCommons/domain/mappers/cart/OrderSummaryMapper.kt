/*
 * Builds the order summary from the cart's summary charges. Total and savings pass through orZero,
 * and the detail rows go to the injected detail mapper, whose type OrderSummaryDetailMapper
 * implements.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.OrderSummary
import com.bralenor.domcommons.domain.models.cart.OrderSummaryDetail
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class OrderSummaryMapper(
    private val mapper: Mapper<List<CartByIdQuery.Detail?>?, List<OrderSummaryDetail>>,
) : Mapper<CartByIdQuery.SummaryCharges?, OrderSummary> {

    override fun map(from: CartByIdQuery.SummaryCharges?): OrderSummary {
        // A null summary still produces an OrderSummary, and the detail mapper then receives null
        // details.
        return OrderSummary(
            total = from?.total.orZero(),
            details = mapper.map(from?.details),
            youSaved = from?.youSaved.orZero()
        )
    }
}
