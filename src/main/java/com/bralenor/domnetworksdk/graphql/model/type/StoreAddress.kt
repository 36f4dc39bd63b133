/*
 * Holds only the schema type descriptor named StoreAddress, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class StoreAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreAddress").build()
  }
}
