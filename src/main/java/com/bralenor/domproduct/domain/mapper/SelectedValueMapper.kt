/*
 * Reads the option values of a query's selected option into SelectedValue models. It copies the
 * option name and wraps part, portion, value and customizations in a SelectedValueItem.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.SelectedValue
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedValueMapper :
    Mapper<List<ProductBuilderQuery.Value2>?, List<SelectedValue>?> {
    override fun map(from: List<ProductBuilderQuery.Value2>?): List<SelectedValue>? =
        from?.map { selectedValue ->
            SelectedValue(
                option = selectedValue?.option,
                value = SelectedValueItem(
                    part = selectedValue?.value?.part,
                    portion = selectedValue?.value?.portion,
                    value = selectedValue?.value?.value,
                    customizations = selectedValue?.value?.customizations
                )
            )
        }

}
