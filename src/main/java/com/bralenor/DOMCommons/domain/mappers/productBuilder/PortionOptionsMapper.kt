/*
 * Maps portion options from a product builder query to PortionOption models, copying each id and
 * label.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.PortionOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class PortionOptionsMapper : Mapper<List<ProductBuilderQuery.PortionOption?>?, List<PortionOption>?> {
    /**
     * A null list maps to null, and null entries are skipped.
     */
    override fun map(from: List<ProductBuilderQuery.PortionOption?>?): List<PortionOption>? = from?.filterNotNull()?.map {
        PortionOption(id = it.id, label = it.label)
    }
}
