/*
 * Turns selected side options from the product builder query into domain SelectedOption objects
 * that carry only the option group and the mapped values.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SelectedOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedSideOptionsMapper(
    private val selectedValue4Mapper: SelectedValue4Mapper
) : Mapper<List<ProductBuilderQuery.SelectedSideOption?>?, List<SelectedOption>?> {
    override fun map(
        from: List<ProductBuilderQuery.SelectedSideOption?>?
    ): List<SelectedOption>? {
        // Null entries are kept. A missing option group is passed to SelectedValue4Mapper as an
        // empty string, while the stored group stays null.
        return from?.map {
            SelectedOption(
                it?.optionGroup,
                values = selectedValue4Mapper.map(it?.value, it?.optionGroup ?: "")
            )
        }
    }
}
