/*
 * Exposes the schema object type named CookingInstruction for the GraphQL client.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CookingInstruction {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CookingInstruction").build()
  }
}
