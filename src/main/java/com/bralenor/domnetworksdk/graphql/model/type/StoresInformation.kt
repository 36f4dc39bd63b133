/*
 * Holds only the schema type descriptor named StoresInformation, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class StoresInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "StoresInformation").build()
  }
}
