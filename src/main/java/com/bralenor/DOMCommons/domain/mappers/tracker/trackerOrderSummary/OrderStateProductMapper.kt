/*
 * Converts the product list of an order summary into TrackerOrderStateProduct models. The
 * identity, quantity, naming and instruction fields are copied unchanged, and each product's parts
 * list is handed to the injected part mapper.
 */
package com.bralenor.domcommons.domain.mappers.tracker.trackerOrderSummary

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderStateProduct
import com.bralenor.domcommons.domain.models.tracker.TrackerProductPart
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery

class OrderStateProductMapper(
    private val productPartMapper :Mapper<List<TrackerOrderSummaryQuery.Part?>?,List<TrackerProductPart>>
): Mapper<List<TrackerOrderSummaryQuery.Product>, List<TrackerOrderStateProduct>> {
    override fun map(from: List<TrackerOrderSummaryQuery.Product>): List<TrackerOrderStateProduct> {
        // Products come out in the same order as in the response, one model per non-null entry;
        // parts are mapped again for every product.
        return from.filterNotNull().map {
            TrackerOrderStateProduct(
                id = it.id,
                code = it.code,
                quantity = it.quantity,
                name = it.name,
                variantName = it.variantName,
                instructions = it.instructions,
                parts = productPartMapper.map(it.parts)
            )
        }
    }
}
