/*
 * Turns each selected value item into one side option input, keeping the input order.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionInput

class SelectedValueItemToSideOptionInputMapper : Mapper<List<SelectedValueItem>?, List<SideOptionInput>?> {
    override fun map(from: List<SelectedValueItem>?): List<SideOptionInput>? {
        // An empty list maps to an empty list rather than null, and null stays null; a missing
        // code becomes an empty string and a missing quantity defaults to 1.
        return from?.map {
            SideOptionInput(
                code = it.value ?: "",
                quantity = it.sideOptionQuantity ?: 1
            )
        }
    }
}
