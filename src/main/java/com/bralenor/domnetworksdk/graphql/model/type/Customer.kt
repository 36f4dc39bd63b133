/*
 * Exposes the schema object type named Customer for the GraphQL client.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Customer {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Customer").build()
  }
}
