/*
 * Holds only the schema type descriptor named StoreAvailability, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class StoreAvailability {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreAvailability").build()
  }
}
