package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class PreviousLocation {
  companion object {
    /**
     * Holds the schema type name "PreviousLocation" for use in generated selections.
     */
    val type: c0 = c0("PreviousLocation")
  }
}
