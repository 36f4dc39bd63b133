/*
 * Maps the product chosen for a deal slot into SelectedProduct. The image URL comes from imageBase
 * and the sides go to SidesMapper. DealSlotListMapper calls this once per slot.
 */
package com.bralenor.domdeals.domain.mapper.dealDetails

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.SelectedProduct
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class DealSelectedProductMapper(
    private val sidesMapper:com.bralenor.domdeals.domain.mapper.dealDetails.SidesMapper
) : Mapper<DealQuery.SelectedProduct?, SelectedProduct?> {
    /**
     * A null product yields null, and a missing imageBase leaves imageUrl null instead of failing.
     */
    override fun map(from: DealQuery.SelectedProduct?): SelectedProduct? {
        return from?.let {
            SelectedProduct(
                quantity = it.quantity,
                id = it.id,
                name = it.name,
                productCode = it.productCode,
                description = it.description,
                imageUrl = it.imageBase?.url,
                tileType = it.tileType,
                sides = sidesMapper.map(it.sides)
            )
        }
    }
}
