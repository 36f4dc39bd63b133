/*
 * Turns the values of one selected side option into SelectedValue models. Each is tagged with the
 * option group passed in and carries only the value and its quantity.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.data.builder.models.SelectedValue
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedValueSideOptionMapper {
    fun map(
        from: List<ProductBuilderQuery.Value4>?,
        option:String
    ): List<SelectedValue>? =
        from?.map { value ->
            SelectedValue(
                option = option,
                value = SelectedValueItem(
                    value = value?.value,
                    sideOptionQuantity = value?.quantity
                )
            )
        }

}
