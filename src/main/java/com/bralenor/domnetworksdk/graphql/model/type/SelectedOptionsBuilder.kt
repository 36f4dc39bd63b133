/*
 * Holds the named GraphQL object type SelectedOptionsBuilder, defined without any fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class SelectedOptionsBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SelectedOptionsBuilder").build()
  }
}
