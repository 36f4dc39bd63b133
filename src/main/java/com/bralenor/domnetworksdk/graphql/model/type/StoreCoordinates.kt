/*
 * Holds only the schema type descriptor named StoreCoordinates, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class StoreCoordinates {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreCoordinates").build()
  }
}
