/*
 * Converts cooking instructions from the product builder query and hands each instruction's option
 * list to CookingOptionsMapper.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.CookingInstruction
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class CookingInstructionsMapper(
    private val cookingOptionsMapper: CookingOptionsMapper
) : Mapper<List<ProductBuilderQuery.CookingInstruction>?, List<CookingInstruction>?> {

    /**
     * A null list gives null. Null instructions are dropped, so the output can be shorter than the
     * input but never holds null entries.
     */
    override fun map(from: List<ProductBuilderQuery.CookingInstruction>?): List<CookingInstruction>? =
        from?.filterNotNull()?.map { cookingInstruction ->
            CookingInstruction(
                code = cookingInstruction.code,
                name = cookingInstruction.name,
                options = cookingOptionsMapper.map(cookingInstruction.options)
            )
        }
}
