/*
 * Exposes the Apollo ObjectType descriptor for the GraphQL AddedStJudeRoundUp type.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class AddedStJudeRoundUp {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AddedStJudeRoundUp").build()
  }
}
