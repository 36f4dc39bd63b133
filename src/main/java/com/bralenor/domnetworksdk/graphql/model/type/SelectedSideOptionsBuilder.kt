/*
 * Provides a GraphQL object type descriptor named SelectedSideOptionsBuilder, with no field
 * definitions attached.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class SelectedSideOptionsBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SelectedSideOptionsBuilder").build()
  }
}
