/*
 * Flattens the values picked across several selected options into one list of side option inputs,
 * and returns null instead of an empty list.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionInput

class SelectedSideOptionsToSideOptionInputMapper :
    Mapper<List<SelectedOption>?, List<SideOptionInput>?> {
    override fun map(from: List<SelectedOption>?): List<SideOptionInput>? {
        // A null input, an empty list, or options holding no non-null values all end in null,
        // because both ends of the chain check isNotEmpty.
        return from?.takeIf { it.isNotEmpty() }?.flatMap { option ->
            option.values?.mapNotNull { it?.value } ?: emptyList()
        }?.map {
            // A missing code becomes an empty string and a missing quantity defaults to 1.
            SideOptionInput(code = it.value ?: "", quantity = it.sideOptionQuantity ?: 1)
        }?.takeIf { it.isNotEmpty() }
    }
}
