/*
 * Exposes the schema object type named CopyAndPaySession for the GraphQL client.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CopyAndPaySession {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CopyAndPaySession").build()
  }
}
