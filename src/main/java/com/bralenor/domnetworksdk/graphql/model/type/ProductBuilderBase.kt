/*
 * Descriptor for the GraphQL ProductBuilderBase object type, holding only its schema name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ProductBuilderBase {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductBuilderBase").build()
  }
}
