/*
 * Declares ProductSide's Apollo ObjectType, set only by name, on the companion.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ProductSide {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductSide").build()
  }
}
