/*
 * Turns the cart's summary detail list into domain name/value pairs, dropping null entries and
 * returning an empty list when the whole list is null.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.OrderSummaryDetail
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment

class OrderSummaryDetailMapper : Mapper<List<CartFragment.Detail?>?, List<OrderSummaryDetail>> {

    override fun map(from: List<CartFragment.Detail?>?): List<OrderSummaryDetail> {
        return from?.filterNotNull()?.map {
            OrderSummaryDetail(name = it.name, value = it.value)
        } ?: emptyList()
    }
}
