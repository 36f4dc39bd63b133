/*
 * Reads the selected side options of the query into SelectedOption models. Only the option group
 * and the values are set, and SelectedValueSideOptionMapper builds the values.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedSideOptionsMapper(
    private val selectedValueSideOptionMapper: SelectedValueSideOptionMapper
) : Mapper<List<ProductBuilderQuery.SelectedSideOption>?, List<SelectedOption>?> {
    override fun map(from: List<ProductBuilderQuery.SelectedSideOption>?): List<SelectedOption>? =
        from?.map { selectedSideOption ->
            SelectedOption(
                optionGroup = selectedSideOption?.optionGroup,
                values = selectedValueSideOptionMapper.map(
                    from = selectedSideOption?.value,
                    option = selectedSideOption?.optionGroup ?: ""
                )
            )
        }
}
