/*
 * Holds only a companion ObjectType descriptor named OptIn, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class OptIn {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OptIn").build()
  }
}
