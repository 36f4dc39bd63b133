/*
 * Converts query Value2 entries into SelectedValue objects. The option comes from each entry, and
 * part, portion, value and customizations come from its nested value.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SelectedValue
import com.bralenor.domcommons.domain.models.SelectedValueItem
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedValueMapper : Mapper<List<ProductBuilderQuery.Value2?>?, List<SelectedValue>?> {
  override fun map(from: List<ProductBuilderQuery.Value2?>?): List<SelectedValue>? {
    var result: ArrayList<SelectedValue>? = null
    // Returns null only for a null input. Every element, including a null one, adds one
    // SelectedValue, and its fields are null when the entry or its nested value is null.
    from?.let {

      result = ArrayList(it.size)
      for (value in it) {
        val valueItem = SelectedValueItem(
            part = value?.value?.part,
            portion = value?.value?.portion,
            value = value?.value?.value,
            customizations = value?.value?.customizations
        )
        result!!.add(
            SelectedValue(
                option = value?.option,
                value = valueItem
            )
        )
      }
    }
    return result
  }
}
