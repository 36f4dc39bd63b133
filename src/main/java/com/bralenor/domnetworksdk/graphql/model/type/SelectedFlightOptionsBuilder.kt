/*
 * Supplies the GraphQL object type SelectedFlightOptionsBuilder as a descriptor built only from
 * its name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class SelectedFlightOptionsBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "SelectedFlightOptionsBuilder").build()
  }
}
