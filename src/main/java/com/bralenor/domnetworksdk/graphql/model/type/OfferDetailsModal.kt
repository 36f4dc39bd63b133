package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class OfferDetailsModal {
  companion object {
    /**
     * Holds the schema type name "OfferDetailsModal" for matching response typenames.
     */
    val type: c0 = c0("OfferDetailsModal")
  }
}
