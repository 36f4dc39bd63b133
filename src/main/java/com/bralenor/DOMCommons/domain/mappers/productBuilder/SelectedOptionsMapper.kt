/*
 * Turns selected options from the product builder query into domain SelectedOption objects,
 * handing each value to SelectedValueMapper.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SelectedOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedOptionsMapper(
    private val selectedValueMapper: SelectedValueMapper
) : Mapper<List<ProductBuilderQuery.SelectedOption?>?, List<SelectedOption>?> {
    override fun map(
        from: List<ProductBuilderQuery.SelectedOption?>?
    ): List<SelectedOption>? {
        // Null entries are kept rather than filtered, and each becomes a SelectedOption with null
        // fields, so the output matches the input in size.
        return from?.map {
            SelectedOption(
                it?.optionGroup,
                it?.part,
                it?.portion,
                selectedValueMapper.map(it?.value)
            )
        }
    }
}
