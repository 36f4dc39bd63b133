/*
 * Holds only a companion Apollo ObjectType descriptor named OfferDetailsModal; instances carry no
 * data.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class OfferDetailsModal {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OfferDetailsModal").build()
  }
}
