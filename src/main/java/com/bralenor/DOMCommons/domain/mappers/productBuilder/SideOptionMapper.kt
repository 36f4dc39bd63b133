/*
 * Copies each query SideOption1 into a SideOption with its name and quantity, and returns null
 * only when the list itself is null.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.SideOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SideOptionMapper : Mapper<List<ProductBuilderQuery.SideOption1?>?, List<SideOption>?> {
  override fun map(from: List<ProductBuilderQuery.SideOption1?>?): List<SideOption>? {
    var result: ArrayList<SideOption>? = null
    from?.let {

      result = ArrayList(it.size)
      // A null element still adds a SideOption with both fields null, so output positions match
      // the input.
      for (option in it) {
        result!!.add(
            SideOption(
                name = option?.name,
                quantity = option?.quantity
            )
        )
      }
    }
    return result
  }
}
