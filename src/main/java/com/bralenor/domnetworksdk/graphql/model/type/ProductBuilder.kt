/*
 * Exposes the ProductBuilder GraphQL object type, built from its name alone.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ProductBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ProductBuilder").build()
  }
}
