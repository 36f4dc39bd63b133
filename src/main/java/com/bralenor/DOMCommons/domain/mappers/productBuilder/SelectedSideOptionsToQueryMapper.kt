/*
 * Builds the GraphQL input for one side-option group from a group id and its selected items, and
 * returns it as a single-element list or as null. Each item's value and quantity become optional
 * fields, which are absent when the source value is null.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SelectedValueItem
import com.bralenor.domnetworksdk.graphql.model.type.SelectedSideOptionsBuilderInput
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionSelectedBuilderInput

class SelectedSideOptionsToQueryMapper :
  Mapper<Pair<String?, List<SelectedValueItem>?>, List<SelectedSideOptionsBuilderInput>?> {
  override fun map(from: Pair<String?, List<SelectedValueItem>?>): List<SelectedSideOptionsBuilderInput>? {
    var result: ArrayList<SideOptionSelectedBuilderInput>? = null
    // A null or empty group id returns null, even when selected items are present.
    if (!from.first.isNullOrEmpty()) {

      val id = Optional.presentIfNotNull(from.first)
      from.second?.let {

        result = ArrayList(it.size)
        for (sideOptionItem in it) {
          result!!.add(
            SideOptionSelectedBuilderInput(
                option = Optional.presentIfNotNull(sideOptionItem.value),
                quantity = Optional.presentIfNotNull(sideOptionItem.sideOptionQuantity)
            )
          )
        }
      }
      // A null item list still sends a Present empty list instead of leaving the field absent.
      val sideValues = Optional.Present(result ?: emptyList())
      return listOf(
        SelectedSideOptionsBuilderInput(
            optionGroup = id,
            value = sideValues
        )
      )
    }
    return null
  }
}
