/*
 * Turns selected cooking instructions from the product builder query into domain CookingOption
 * pairs.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CookingOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedCookingInstructionsMapper : Mapper<List<ProductBuilderQuery.SelectedCookingInstruction?>?, List<CookingOption>?> {
    override fun map(from: List<ProductBuilderQuery.SelectedCookingInstruction?>?): List<CookingOption>? {
        // A null list stays null, and null entries are dropped, so the result can be shorter than
        // the input.
        return from?.filterNotNull()?.map {
            CookingOption(
                it.cookingInstructionGroupCode,
                it.cookingInstructionCode
            )
        }
    }

}
