package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * The companion's type is built from the literal "ProductOptIn", which matches this class name.
 */
class ProductOptIn {
  companion object {
    val type: c0 = c0("ProductOptIn")
  }
}
