/*
 * Turns the cart's summary detail rows into name/value OrderSummaryDetail models.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.OrderSummaryDetail
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

class OrderSummaryDetailMapper :
    Mapper<List<CartByIdQuery.Detail?>?, List<OrderSummaryDetail>> {

    override fun map(from: List<CartByIdQuery.Detail?>?): List<OrderSummaryDetail> {
        // Null entries are skipped, and a null list gives an empty list.
        return from?.filterNotNull()?.map { it.toModel() } ?: emptyList()
    }

    /**
     * Copies name and value unchanged, with no formatting or filtering.
     */
    private fun CartByIdQuery.Detail.toModel(): OrderSummaryDetail {
        return OrderSummaryDetail(
            name = name,
            value = value,
        )
    }
}
