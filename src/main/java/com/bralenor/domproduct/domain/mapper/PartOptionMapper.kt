/*
 * Copies each non-null GraphQL part option into a domain PartOption holding its id and label.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domproduct.domain.model.PartOption

class PartOptionMapper : Mapper<List<ProductBuilderQuery.PartOption?>?,List<PartOption>?> {
    override fun map(from: List<ProductBuilderQuery.PartOption?>?): List<PartOption>? {
        // Null entries are skipped rather than mapped; a null list gives null and an empty list
        // gives an empty list.
        return from?.filterNotNull()?.map {
            PartOption(
                id = it.id,
                label = it.label
            )
        }
    }
}
