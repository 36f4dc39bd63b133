/*
 * Builds the flight option inputs of a product builder query from the domain SelectedFlightOption
 * list, passing each option's id and value as optional fields.
 */
package com.bralenor.domproduct.domain.mapper

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.type.SelectedFlightOptionsBuilderInput
import com.bralenor.domproduct.domain.model.SelectedFlightOption

class SelectedFlightOptionsToQueryMapper :
    Mapper<List<SelectedFlightOption>?, List<SelectedFlightOptionsBuilderInput>?> {
    override fun map(
        from: List<SelectedFlightOption>?
    ): List<SelectedFlightOptionsBuilderInput>? =
        if (from.isNullOrEmpty()) null
        else from.map { flightOption ->
            SelectedFlightOptionsBuilderInput(
                id = flightOption.id?.let { Optional.Present(it) } ?: Optional.Absent,
                value = flightOption.value?.let { Optional.Present(it) } ?: Optional.Absent
            )
        }
}
