/*
 * Builds selected option inputs for the query from SelectedOption models, reversing
 * SelectedOptionsMapper. Each option's values go through SelectedValueToQueryMapper and become
 * nested option inputs.
 */
package com.bralenor.domproduct.domain.mapper

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domnetworksdk.graphql.model.type.SelectedOptionsBuilderInput

class SelectedOptionsToQueryMapper(
    private val selectedValueToQueryMapper: SelectedValueToQueryMapper
) : Mapper<List<SelectedOption>?, List<SelectedOptionsBuilderInput>?> {
    override fun map(
        from: List<SelectedOption>?
    ): List<SelectedOptionsBuilderInput>? =
        from?.map { selectedOption ->
            SelectedOptionsBuilderInput(
                optionGroup = selectedOption.optionGroup?.let { Optional.Present(it) } ?: Optional.Absent,
                part = selectedOption.part?.let { Optional.Present(it) } ?: Optional.Absent,
                portion = selectedOption.portion?.let { Optional.Present(it) } ?: Optional.Absent,
                value = selectedValueToQueryMapper.map(selectedOption.values)?.let { Optional.Present(it) }
                    ?: Optional.Absent
            )
        }
}
