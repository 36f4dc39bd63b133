/*
 * Maps GraphQL portion options to domain PortionOption, skipping null entries and the "NONE"
 * placeholder.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domproduct.domain.model.PortionOption

private const val NONE = "NONE"

class PortionOptionsMapper :
    Mapper<List<ProductBuilderQuery.PortionOption?>?, List<PortionOption>?> {
    override fun map(from: List<ProductBuilderQuery.PortionOption?>?): List<PortionOption>? {
        return from?.filterNotNull()?.map {
            PortionOption(
                id = it.id,
                label = it.label
            )
        }?.filterNot {
            // Filtering runs after mapping, so it compares the mapped id; an entry with a null id
            // is kept.
            it.id == NONE
        }
    }
}
