/*
 * Builds the nested option inputs of a selected option input from SelectedValue models, as the
 * write-side counterpart of SelectedValueMapper.
 */
package com.bralenor.domproduct.domain.mapper

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.SelectedValue
import com.bralenor.domnetworksdk.graphql.model.type.OptionSelectedBuilderInput
import com.bralenor.domnetworksdk.graphql.model.type.OptionValueSelectedBuilderInput

class SelectedValueToQueryMapper : Mapper<List<SelectedValue>?, List<OptionSelectedBuilderInput>?> {
    override fun map(from: List<SelectedValue>?): List<OptionSelectedBuilderInput>? =
        from?.map { selectedOption ->
            OptionSelectedBuilderInput(
                option = selectedOption?.option?.let { Optional.Present(it) } ?: Optional.Absent,
                value = Optional.Present(
                    OptionValueSelectedBuilderInput(
                        part = selectedOption?.value?.part?.let { Optional.Present(it) } ?: Optional.Absent,
                        portion = selectedOption?.value?.portion?.let { Optional.Present(it) } ?: Optional.Absent,
                        value = selectedOption?.value?.value?.let { Optional.Present(it) } ?: Optional.Absent
                    )
                )
            )
        }
}
