/*
 * Copies each cooking option's name and value into the shared CookingOption model.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class CookingOptionsMapper: Mapper<List<ProductBuilderQuery.Option>, List<CookingOption>> {

    /**
     * Null options are skipped, and an empty input gives an empty list.
     */
    override fun map(from: List<ProductBuilderQuery.Option>): List<CookingOption> =
        from.filterNotNull().map { cookingInstruction ->
            CookingOption(
                name = cookingInstruction.name,
                value = cookingInstruction.value
            )
        }
}
