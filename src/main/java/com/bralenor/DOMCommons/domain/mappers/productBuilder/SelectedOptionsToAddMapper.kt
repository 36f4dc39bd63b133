/*
 * Flattens domain selected options into one OptionInput per value across all options, mapping part
 * and portion names to their GraphQL enum raw values. Inputs are collected in a local list, so the
 * method returns an empty list, never null, when there is nothing to add.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SelectedOption
import com.bralenor.domnetworksdk.graphql.model.type.OptionInput
import com.bralenor.domnetworksdk.graphql.model.type.Part
import com.bralenor.domnetworksdk.graphql.model.type.PortionQuantity

class SelectedOptionsToAddMapper : Mapper<List<SelectedOption>?, List<OptionInput>> {

    override fun map(from: List<SelectedOption>?): List<OptionInput> {

        val input = mutableListOf<OptionInput>()

        from?.let { list ->
            list.map {
                // An option whose values list is null adds nothing. A null entry inside the list
                // still adds an input, with code set to an empty string and part and portion
                // Absent.
                it.values?.map { field ->
                    val part = field?.value?.part ?: ""
                    val portion = field?.value?.portion ?: ""
                    val value = field?.value?.value ?: ""
                    input.add(
                        OptionInput(
                            code = Optional.present(value),
                            part = Optional.presentIfNotNull(
                                part.takeIf { value ->
                                    value.isNotBlank()
                                }?.let {
                                    // Only non-blank parts reach valueOf, which needs an exact
                                    // enum constant name and throws IllegalArgumentException for
                                    // any other non-blank text. Blank parts become
                                    // Optional.Absent.
                                    Part.valueOf(
                                        field?.value?.part ?: ""
                                    ).rawValue
                                }
                            ),
                            portion = Optional.presentIfNotNull(
                                portion.takeIf { value ->
                                    value.isNotBlank()
                                }?.let {
                                    // Portion follows the same rule as part: blank becomes Absent,
                                    // and anything else must name a PortionQuantity constant.
                                    PortionQuantity.valueOf(
                                        portion
                                    ).rawValue
                                }
                            )
                        )
                    )
                }
            }
        }

        return input
    }

}
