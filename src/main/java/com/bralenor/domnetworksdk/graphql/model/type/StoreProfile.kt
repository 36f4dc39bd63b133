/*
 * Holds only the schema type descriptor named StoreProfile, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class StoreProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoreProfile").build()
  }
}
