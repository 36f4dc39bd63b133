package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.Size
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class SizeMapper : Mapper<List<ProductBuilderQuery.Size?>?, List<Size>?> {
  /**
   * Returns null only for a null input. One Size per element, null ones included, and the code and
   * label are kept.
   */
  override fun map(from: List<ProductBuilderQuery.Size?>?): List<Size>? {
    var result: ArrayList<Size>? = null
    from?.let {

      result = ArrayList(it.size)
      for (size in it) {
        result!!.add(
            Size(
                code = size?.code,
                label = size?.label,
                description = size?.description
            )
        )
      }
    }
    return result
  }
}
