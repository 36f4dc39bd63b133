/*
 * Exposes the Apollo ObjectType named "StoreSchedule" through the companion's type property.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class StoreSchedule {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreSchedule").build()
  }
}
