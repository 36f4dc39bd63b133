/*
 * Maps the order-summary product list to tracker products. Each field is copied across, and the
 * nested part list is handed to the injected part mapper.
 */
package com.bralenor.domtracker.domain.mappers.trackerOrderSummary

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery
import com.bralenor.domtracker.domain.model.TrackerOrderStateProduct
import com.bralenor.domtracker.domain.model.TrackerProductPart

/**
 * The part mapper's input type allows a null list, so each product's parts field can be passed
 * straight to it, and it decides what an absent list becomes.
 */
class OrderStateProductMapper(private val productPartMapper: Mapper<List<TrackerOrderSummaryQuery.Part?>?, List<TrackerProductPart>>) : Mapper<List<TrackerOrderSummaryQuery.Product?>, List<TrackerOrderStateProduct>> {

    /**
     * Null products are dropped before mapping, so a list of three with one null yields two
     * products. The output keeps the input order.
     */
    override fun map(from: List<TrackerOrderSummaryQuery.Product?>): List<TrackerOrderStateProduct> =
        from.filterNotNull().map {
            // finalPrice takes finalPrice, and price takes the raw price. Swapping these would show
            // the undiscounted amount as the charged one.
            TrackerOrderStateProduct(
                id = it.id,
                code = it.code,
                quantity = it.quantity,
                name = it.name,
                variantName = it.variantName,
                instructions = it.instructions,
                parts = productPartMapper.map(it.parts),
                finalPrice = it.finalPrice,
                priceAfterCoupons = it.priceAfterCoupons,
                price = it.price,
                image = it.image
            )
        }
}
