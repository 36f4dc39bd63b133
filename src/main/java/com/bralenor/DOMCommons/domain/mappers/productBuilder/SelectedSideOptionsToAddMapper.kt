/*
 * Converts selected value items into SideOptionInput objects and keeps a null list as null.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SelectedValueItem
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionInput

class SelectedSideOptionsToAddMapper : Mapper<List<SelectedValueItem>?, List<SideOptionInput>?> {

    override fun map(from: List<SelectedValueItem>?): List<SideOptionInput>? {
        // A missing code becomes an empty string, and a missing quantity defaults to 1.
        return from?.map { value ->
            SideOptionInput(
                code = value.value ?: "",
                quantity = value.sideOptionQuantity ?: 1
            )
        }
    }

}
