/*
 * Maps the cooking instructions of a product builder query to domain CookingInstruction models,
 * passing each instruction's options to CookingOptionsMapper.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CookingInstruction
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class CookingInstructionsMapper(
    private val cookingOptionsMapper: CookingOptionsMapper
) : Mapper<List<ProductBuilderQuery.CookingInstruction?>?, List<CookingInstruction>?> {
    /**
     * A null list gives null, and null entries are dropped rather than mapped.
     */
    override fun map(from: List<ProductBuilderQuery.CookingInstruction?>?): List<CookingInstruction>? = from?.filterNotNull()?.map {
        CookingInstruction(
            code = it.code,
            name = it.name,
            options = cookingOptionsMapper.map(it.options)
        )
    }
}
