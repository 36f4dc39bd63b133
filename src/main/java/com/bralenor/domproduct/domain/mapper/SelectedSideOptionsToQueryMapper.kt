/*
 * Builds the side option input for one option group of the query, listing each selected item's
 * option value and quantity under that group.
 */
package com.bralenor.domproduct.domain.mapper

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domnetworksdk.graphql.model.type.SelectedSideOptionsBuilderInput
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionSelectedBuilderInput

// Maps an option group id and its selected items; no input is built without a group id.
class SelectedSideOptionsToQueryMapper : Mapper<
    Pair<String?, List<SelectedValueItem>?>, List<SelectedSideOptionsBuilderInput>?> {
    override fun map(from: Pair<String?, List<SelectedValueItem>?>): List<SelectedSideOptionsBuilderInput>? =
        from.takeUnless { it.first.isNullOrEmpty() }?.let { id ->
            listOf(
                SelectedSideOptionsBuilderInput(
                    optionGroup = id.first?.let { Optional.Present(it) } ?: Optional.Absent,
                    value = Optional.Present(
                        from.second?.map { item ->
                            SideOptionSelectedBuilderInput(
                                option = item.value?.let { Optional.Present(it) } ?: Optional.Absent,
                                quantity = item.sideOptionQuantity?.let { Optional.Present(it) } ?: Optional.Absent
                            )
                        } ?: emptyList()
                    )
                )
            )
        }
}
