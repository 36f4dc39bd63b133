/*
 * Converts domain cooking options into ProductInstructionInput objects, one per option, and keeps
 * a null list as null.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CookingOption
import com.bralenor.domnetworksdk.graphql.model.type.ProductInstructionInput

class SelectedCookingToAddMapper : Mapper<List<CookingOption>?, List<ProductInstructionInput>?> {
    override fun map(from: List<CookingOption>?): List<ProductInstructionInput>? {
        return from?.map {
            // Value is passed first and name second by position, the reverse of the order in the
            // query mapper, and nulls are passed through unwrapped.
            ProductInstructionInput(
                it.value,
                it.name
            )
        }
    }
}
