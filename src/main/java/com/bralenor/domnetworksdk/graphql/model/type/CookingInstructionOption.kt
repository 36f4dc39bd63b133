/*
 * Exposes the schema object type named CookingInstructionOption for the GraphQL client.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CookingInstructionOption {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CookingInstructionOption").build()
  }
}
