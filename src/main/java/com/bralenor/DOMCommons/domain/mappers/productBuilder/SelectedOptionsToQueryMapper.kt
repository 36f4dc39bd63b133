/*
 * Converts domain selected options into SelectedOptionsBuilderInput objects for the product
 * builder query, with values converted by SelectedValueToQueryMapper.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SelectedOption
import com.bralenor.domnetworksdk.graphql.model.type.SelectedOptionsBuilderInput

class SelectedOptionsToQueryMapper(
    private val selectedValueToQueryMapper: SelectedValueToQueryMapper
) : Mapper<List<SelectedOption>?, List<SelectedOptionsBuilderInput>?> {

    override fun map(from: List<SelectedOption>?): List<SelectedOptionsBuilderInput>? {
        // A null list stays null. Any null field, including a null result from the value mapper,
        // becomes Optional.Absent, and part and portion go through as plain strings with no enum
        // conversion.
        return from?.map {
            SelectedOptionsBuilderInput(
                optionGroup = Optional.presentIfNotNull(it.optionGroup),
                value = Optional.presentIfNotNull(selectedValueToQueryMapper.map(it.values)),
                part =  Optional.presentIfNotNull(it.part),
                portion = Optional.presentIfNotNull(it.portion)
            )
        }
    }

}
