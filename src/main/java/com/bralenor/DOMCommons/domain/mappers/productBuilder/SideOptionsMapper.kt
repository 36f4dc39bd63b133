/*
 * Converts query side-option groups into Options. Each one carries its id, label and scroll, plus
 * a nested list of Value entries built from the group's values.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.Options
import com.bralenor.domcommons.domain.models.Value
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SideOptionsMapper : Mapper<List<ProductBuilderQuery.SideOption?>?, List<Options>?> {
  override fun map(from: List<ProductBuilderQuery.SideOption?>?): List<Options>? {
    var result: ArrayList<Options>? = null
    // A null input returns null. A null group still adds an Options whose fields are all null.
    from?.let {

      result = ArrayList(it.size)
      for (option in it) {

        // This is reset for every group. A group with null values keeps values null instead of
        // getting an empty list, while an empty values list gives an empty list.
        var values: ArrayList<Value>? = null
        option?.values?.let {

          values = ArrayList(it.size)
          for (value in it) {
            values!!.add(
                Value(
                    label = value?.label,
                    description = value?.description,
                    image = value?.image,
                    value = value?.value
                )
            )
          }
        }
        // chargesDescription becomes description.
        result!!.add(
            Options(
                id = option?.id,
                label = option?.label,
                scroll = option?.scroll,
                values = values,
                description = option?.chargesDescription
            )
        )
      }
    }
    return result
  }
}
