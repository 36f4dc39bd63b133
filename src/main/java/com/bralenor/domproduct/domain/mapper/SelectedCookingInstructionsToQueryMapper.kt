/*
 * Turns CookingOption values back into cooking instruction inputs for the GraphQL query, reversing
 * the pairing that SelectedCookingInstructionsMapper builds.
 */
package com.bralenor.domproduct.domain.mapper

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domnetworksdk.graphql.model.type.SelectedCookingInstructionInput

class SelectedCookingInstructionsToQueryMapper :
    Mapper<List<CookingOption>?, List<SelectedCookingInstructionInput>?> {
    override fun map(from: List<CookingOption>?): List<SelectedCookingInstructionInput>? =
        from?.map { cookingOption ->
            SelectedCookingInstructionInput(
                cookingInstructionGroupCode = cookingOption.name?.let { Optional.Present(it) } ?: Optional.Absent,
                cookingInstructionCode = cookingOption.value?.let { Optional.Present(it) } ?: Optional.Absent
            )
        }
}
