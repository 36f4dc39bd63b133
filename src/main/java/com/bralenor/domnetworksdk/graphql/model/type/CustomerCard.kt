/*
 * Exposes a GraphQL ObjectType descriptor named CustomerCard through its companion object.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CustomerCard {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CustomerCard").build()
  }
}
