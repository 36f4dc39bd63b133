package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class PreviousOrderCategory {
  companion object {
    /**
     * Holds the schema type name "PreviousOrderCategory" for use in generated selections.
     */
    val type: c0 = c0("PreviousOrderCategory")
  }
}
