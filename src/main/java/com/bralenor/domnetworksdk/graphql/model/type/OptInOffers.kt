/*
 * Holds only a companion ObjectType descriptor named OptInOffers, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class OptInOffers {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OptInOffers").build()
  }
}
