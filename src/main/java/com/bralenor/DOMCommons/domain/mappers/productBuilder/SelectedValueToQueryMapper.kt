/*
 * Converts selected option values back into GraphQL builder inputs, one per list element. Option,
 * part, portion and value are wrapped as optional fields that are absent when null.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SelectedValue
import com.bralenor.domnetworksdk.graphql.model.type.OptionSelectedBuilderInput
import com.bralenor.domnetworksdk.graphql.model.type.OptionValueSelectedBuilderInput

class SelectedValueToQueryMapper : Mapper<List<SelectedValue?>?, List<OptionSelectedBuilderInput>?> {
  override fun map(from: List<SelectedValue?>?): List<OptionSelectedBuilderInput>? {
    var result: ArrayList<OptionSelectedBuilderInput>? = null
    // A null list returns null, and an empty list returns an empty list.
    from?.let {

      result = ArrayList(it.size)
      for (selectedValue in it) {
        val option = Optional.presentIfNotNull(selectedValue?.option)
        // This is always Present, even for a null element, so each entry sends a value object
        // whose three fields may all be absent.
        val valueInput = Optional.Present(
            OptionValueSelectedBuilderInput(
                part = Optional.presentIfNotNull(selectedValue?.value?.part),
                portion = Optional.presentIfNotNull(selectedValue?.value?.portion),
                value = Optional.presentIfNotNull(selectedValue?.value?.value)
            )
        )
        result!!.add(
            OptionSelectedBuilderInput(
                option = option,
                value = valueInput
            )
        )
      }
    }
    return result
  }
}
