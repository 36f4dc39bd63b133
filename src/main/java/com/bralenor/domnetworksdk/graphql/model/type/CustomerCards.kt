/*
 * Exposes a GraphQL ObjectType descriptor named CustomerCards through its companion object.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CustomerCards {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CustomerCards").build()
  }
}
