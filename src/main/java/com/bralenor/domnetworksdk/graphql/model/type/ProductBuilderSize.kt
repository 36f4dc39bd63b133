package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * The companion's type is built from the literal "ProductBuilderSize", which matches this class
 * name.
 */
class ProductBuilderSize {
  companion object {
    val type: c0 = c0("ProductBuilderSize")
  }
}
