/*
 * Carries no data; its companion only supplies an ObjectType named OptInOfferStatus.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class OptInOfferStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OptInOfferStatus").build()
  }
}
