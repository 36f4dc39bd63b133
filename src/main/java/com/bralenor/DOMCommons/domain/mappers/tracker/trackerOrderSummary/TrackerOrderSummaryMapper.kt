/*
 * Top of the order summary mapping: reads the orderSummary block of the query data, copies the
 * order number and store id, and hands the product list to the injected product mapper, whose
 * output becomes the summary's products.
 */
package com.bralenor.domcommons.domain.mappers.tracker.trackerOrderSummary

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderStateProduct
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummary
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery

class TrackerOrderSummaryMapper(
   private val productMapper : Mapper<List<TrackerOrderSummaryQuery.Product>,List<TrackerOrderStateProduct>>
): Mapper<TrackerOrderSummaryQuery.Data, TrackerOrderSummary> {
    override fun map(from: TrackerOrderSummaryQuery.Data): TrackerOrderSummary {
        return from.orderSummary.let {
            TrackerOrderSummary(
                orderNumber = it.orderNumber,
                storeId = it.storeId,
                products = productMapper.map(it.products)
            )
        }
    }
}
