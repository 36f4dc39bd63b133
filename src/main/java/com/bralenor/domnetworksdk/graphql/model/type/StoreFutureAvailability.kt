/*
 * Holds only the schema type descriptor named StoreFutureAvailability, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class StoreFutureAvailability {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreFutureAvailability").build()
  }
}
