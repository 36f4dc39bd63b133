/*
 * Copies the name and value of each cooking option from the query into a CookingOption.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CookingOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class CookingOptionsMapper : Mapper<List<ProductBuilderQuery.Option?>, List<CookingOption>> {
    /**
     * The input list itself is non-null, and its null entries are skipped.
     */
    override fun map(from: List<ProductBuilderQuery.Option?>): List<CookingOption> = from.filterNotNull().map {
        CookingOption(
            name = it.name,
            value = it.value
        )
    }
}
