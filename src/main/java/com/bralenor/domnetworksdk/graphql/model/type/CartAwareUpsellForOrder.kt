/*
 * Exposes a single Apollo ObjectType descriptor named CartAwareUpsellForOrder for GraphQL type
 * references.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CartAwareUpsellForOrder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CartAwareUpsellForOrder").build()
  }
}
