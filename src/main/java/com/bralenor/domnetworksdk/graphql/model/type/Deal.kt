/*
 * Exposes a GraphQL ObjectType descriptor named Deal through its companion object.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Deal {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Deal").build()
  }
}
