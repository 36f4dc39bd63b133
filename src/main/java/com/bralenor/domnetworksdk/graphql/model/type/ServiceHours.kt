/*
 * Exposes the Apollo ObjectType named "ServiceHours" through the companion's type property.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class ServiceHours {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ServiceHours").build()
  }
}
