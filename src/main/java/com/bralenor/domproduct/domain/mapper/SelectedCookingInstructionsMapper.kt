/*
 * Converts the cooking instructions returned by the product builder query into CookingOption
 * models, pairing each instruction's group code with its own code.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedCookingInstructionsMapper :
    Mapper<List<ProductBuilderQuery.SelectedCookingInstruction>?, List<CookingOption>?> {
    override fun map(
        from: List<ProductBuilderQuery.SelectedCookingInstruction>?
    ): List<CookingOption>? =
        from?.filterNotNull()?.map { cookingInstruction ->
            CookingOption(
                name = cookingInstruction.cookingInstructionGroupCode,
                value = cookingInstruction.cookingInstructionCode
            )
        }
}
