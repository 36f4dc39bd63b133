/*
 * Exposes the schema object type named CustomerAddress for the GraphQL client.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CustomerAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CustomerAddress").build()
  }
}
