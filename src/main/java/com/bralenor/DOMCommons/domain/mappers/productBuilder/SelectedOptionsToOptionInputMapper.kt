/*
 * Flattens every value of every selected option into one list of OptionInput, in selection order.
 * Blank parts and portions are left out of each input, and non-blank ones are sent as the enum's
 * raw value.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domnetworksdk.graphql.model.type.OptionInput
import com.bralenor.domnetworksdk.graphql.model.type.Part
import com.bralenor.domnetworksdk.graphql.model.type.PortionQuantity

class SelectedOptionsToOptionInputMapper : Mapper<List<SelectedOption>?, List<OptionInput>> {
    override fun map(from: List<SelectedOption>?): List<OptionInput> {
        val optionInput = mutableListOf<OptionInput>()
        // Entries are appended to optionInput as a side effect, and a null option list or null
        // values list adds nothing.
        from?.map { selectedOption ->
            selectedOption.values?.map { selectedValue ->
                selectedValue?.value.let {
                    val part = it?.part ?: ""
                    val portion = it?.portion ?: ""
                    val value = it?.value ?: ""
                    // A non-blank part or portion must match a Part or PortionQuantity constant
                    // name exactly, or valueOf throws.
                    optionInput.add(
                        OptionInput(
                            code = Optional.present(value),
                            part = Optional.presentIfNotNull(if (part.isNotBlank()) Part.valueOf(part).rawValue else null),
                            portion = Optional.presentIfNotNull(if (portion.isNotBlank()) PortionQuantity.valueOf(portion).rawValue else null)
                        )
                    )
                }
            }
        }
        return optionInput
    }
}
