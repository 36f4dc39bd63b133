/*
 * Converts GraphQL product groups into domain ProductGroups, copying the code, the three
 * quantities and the match code. A null list yields an empty list rather than null.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.ProductGroup
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class DealProductGroupListMapper: Mapper<List<DealQuery.ProductGroup>?, List<ProductGroup>> {
    override fun map(from: List<DealQuery.ProductGroup>?): List<ProductGroup> {
        return from?.toMutableList()?.map {
            ProductGroup(it.code, it.requiredQty, it.maximumQty, it.includedOptionQty, it.matchCode)
        } ?: emptyList()
    }
}
