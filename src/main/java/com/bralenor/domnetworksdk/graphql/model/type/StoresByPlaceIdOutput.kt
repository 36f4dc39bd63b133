/*
 * Holds only the schema type descriptor named StoresByPlaceIdOutput, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class StoresByPlaceIdOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoresByPlaceIdOutput").build()
  }
}
