/*
 * Exposes the schema object type named CurrentLocation for the GraphQL client.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CurrentLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CurrentLocation").build()
  }
}
