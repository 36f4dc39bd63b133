/*
 * Exposes the schema object type named CotAutoClaimTiles for the GraphQL client.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CotAutoClaimTiles {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CotAutoClaimTiles").build()
  }
}
