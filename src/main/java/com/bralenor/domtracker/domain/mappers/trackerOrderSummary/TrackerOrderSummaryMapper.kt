/*
 * Flattens order-summary query data into a tracker summary, taking the order number, store,
 * pricing figures and products from the single orderSummary object.
 */
package com.bralenor.domtracker.domain.mappers.trackerOrderSummary

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domtracker.domain.model.TrackerOrderStateProduct
import com.bralenor.domtracker.domain.model.TrackerOrderSummary

class TrackerOrderSummaryMapper(
    private val productMapper: Mapper<List<TrackerOrderSummaryQuery.Product?>, List<TrackerOrderStateProduct>>
) : Mapper<TrackerOrderSummaryQuery.Data, TrackerOrderSummary> {

    override fun map(from: TrackerOrderSummaryQuery.Data): TrackerOrderSummary = from.run {
        TrackerOrderSummary(
            orderNumber = orderSummary.orderNumber,
            storeId = orderSummary.storeId,
            paymentTotal = orderSummary.pricing.paymentTotal.toDouble(),
            tax = orderSummary.pricing.tax,
            adjustment = orderSummary.pricing.adjustment,
            tip = orderSummary.pricing.tip,
            products = productMapper.map(orderSummary.products)
        )
    }

}
