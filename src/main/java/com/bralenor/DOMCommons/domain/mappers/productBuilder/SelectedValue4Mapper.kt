/*
 * Copies query Value4 entries into SelectedValue objects that all share the given option name,
 * keeping each entry's value and quantity.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.domain.models.SelectedValue
import com.bralenor.domcommons.domain.models.SelectedValueItem
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SelectedValue4Mapper {
  fun map(
    from: List<ProductBuilderQuery.Value4?>?,
    option: String
  ): List<SelectedValue>? {
    var result: ArrayList<SelectedValue>? = null
    // A null input returns null. A null element still adds a SelectedValue whose item fields are
    // null, so the output is the same size as the input.
    from?.let {

      result = ArrayList(it.size)
      for (value in it) {
        val selectedValueItem = SelectedValueItem(
            value = value?.value,
            sideOptionQuantity = value?.quantity
        )
        result!!.add(
            SelectedValue(
                option = option,
                value = selectedValueItem
            )
        )
      }
    }
    return result
  }
}
