/*
 * Descriptor for the GraphQL Product object type, holding only its name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Product {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Product").build()
  }
}
