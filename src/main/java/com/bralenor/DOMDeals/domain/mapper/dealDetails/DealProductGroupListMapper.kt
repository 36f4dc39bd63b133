/*
 * Converts a deal's product groups into shared ProductGroup models, copying the code, match code
 * and the maximum, included and required quantities.
 */
package com.bralenor.domdeals.domain.mapper.dealDetails

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.ProductGroup
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class DealProductGroupListMapper : Mapper<List<DealQuery.ProductGroup?>?, List<ProductGroup>> {
    /**
     * Never returns null: a null list gives an empty list and null groups are dropped. For
     * example, [g1, null] yields one ProductGroup.
     */
    override fun map(from: List<DealQuery.ProductGroup?>?): List<ProductGroup> {
        return from?.filterNotNull()?.map {
            ProductGroup(
                code = it.code,
                maximumQty = it.maximumQty,
                includedOptionQty = it.includedOptionQty,
                matchCode = it.matchCode,
                requiredQty = it.requiredQty
            )
        } ?: emptyList()
    }
}
