/*
 * Converts domain cooking options into Apollo input objects for the product builder query.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CookingOption
import com.bralenor.domnetworksdk.graphql.model.type.SelectedCookingInstructionInput

class SelectedCookingInstructionsToQueryMapper : Mapper<List<CookingOption>?, List<SelectedCookingInstructionInput>?> {
    override fun map(
        from: List<CookingOption>?
    ): List<SelectedCookingInstructionInput>? {
        // A null list stays null. A null name or value becomes Optional.Absent rather than an
        // explicit null, so Apollo leaves that field out of the request.
        return from?.map {
            SelectedCookingInstructionInput(
                Optional.presentIfNotNull(it.name),
                Optional.presentIfNotNull(it.value)
            )
        }
    }
}
