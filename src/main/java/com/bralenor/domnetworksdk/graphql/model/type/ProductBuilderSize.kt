/*
 * Exposes a shared Apollo ObjectType named ProductBuilderSize through the companion object.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ProductBuilderSize {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductBuilderSize").build()
  }
}
