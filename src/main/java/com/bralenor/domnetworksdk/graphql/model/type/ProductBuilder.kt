package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class ProductBuilder {
  companion object {
    /**
     * Holds the schema type name "ProductBuilder" for use in generated selections.
     */
    val type: c0 = c0("ProductBuilder")
  }
}
