/*
 * Maps part options from a product builder query to PartOption models holding only an id and
 * label.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.PartOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class PartOptionMapper : Mapper<List<ProductBuilderQuery.PartOption?>?, List<PartOption>?> {
    /**
     * A null list gives null, and null entries are dropped.
     */
    override fun map(from: List<ProductBuilderQuery.PartOption?>?): List<PartOption>? = from?.filterNotNull()?.map {
        PartOption(id = it.id, label = it.label)
    }
}
