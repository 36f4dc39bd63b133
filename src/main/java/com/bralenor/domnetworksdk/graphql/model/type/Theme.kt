/*
 * Holds the Apollo schema descriptor for the GraphQL object type Theme.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Theme {
  companion object {
    val type = ObjectType.Builder(name = "Theme").build()
  }
}
