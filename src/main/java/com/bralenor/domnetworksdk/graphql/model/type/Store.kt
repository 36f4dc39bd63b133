/*
 * Holds only the schema type descriptor named Store, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Store {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Store").build()
  }
}
