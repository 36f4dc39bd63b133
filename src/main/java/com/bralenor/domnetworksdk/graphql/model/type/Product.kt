package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class Product {
  companion object {
    /**
     * Holds the schema type name "Product" for use in generated selections.
     */
    val type: c0 = c0("Product")
  }
}
