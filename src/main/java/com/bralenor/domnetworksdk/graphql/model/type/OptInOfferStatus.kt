package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class OptInOfferStatus {
  companion object {
    /**
     * Holds the schema type name "OptInOfferStatus" for matching response typenames.
     */
    val type: c0 = c0("OptInOfferStatus")
  }
}
