/*
 * Exposes the Apollo ObjectType named "HoursRange" through the companion's type property.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class HoursRange {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "HoursRange").build()
  }
}
