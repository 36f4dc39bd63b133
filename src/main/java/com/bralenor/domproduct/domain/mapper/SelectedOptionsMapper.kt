/*
 * Reads the selected options of a product builder query into SelectedOption models, and hands each
 * option's values to SelectedValueMapper.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedOptionsMapper(
    private val selectedValueMapper: SelectedValueMapper
) : Mapper<List<ProductBuilderQuery.SelectedOption>?, List<SelectedOption>?> {
    override fun map(from: List<ProductBuilderQuery.SelectedOption>?): List<SelectedOption>? =
        from?.map { selectedOption ->
            SelectedOption(
                optionGroup = selectedOption?.optionGroup,
                part = selectedOption?.part,
                portion = selectedOption?.portion,
                values = selectedValueMapper.map(selectedOption?.value)
            )
        }
}
