/*
 * Descriptor for the GraphQL Price object type, holding only its name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Price {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Price").build()
  }
}
