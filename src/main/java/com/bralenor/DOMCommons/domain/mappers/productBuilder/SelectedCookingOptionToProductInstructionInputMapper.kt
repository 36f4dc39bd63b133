/*
 * Maps each chosen cooking option to a ProductInstructionInput in the same order. It passes the
 * option's value first and its name second.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domnetworksdk.graphql.model.type.ProductInstructionInput

class SelectedCookingOptionToProductInstructionInputMapper :
    Mapper<List<CookingOption>?, List<ProductInstructionInput>?> {
    override fun map(from: List<CookingOption>?): List<ProductInstructionInput>? {
        // A null list stays null instead of becoming empty.
        return from?.map { cookingOption ->
            ProductInstructionInput(cookingOption.value, cookingOption.name)
        }
    }
}
