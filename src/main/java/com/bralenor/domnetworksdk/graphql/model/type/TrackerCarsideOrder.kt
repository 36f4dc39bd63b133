/*
 * Holds the Apollo schema descriptor for the GraphQL object type TrackerCarsideOrder.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class TrackerCarsideOrder {
  companion object {
    val type = ObjectType.Builder(name = "TrackerCarsideOrder").build()
  }
}
