package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class PreviousOrderPizzaModal {
  companion object {
    /**
     * Holds the schema type name "PreviousOrderPizzaModal" for use in generated selections.
     */
    val type: c0 = c0("PreviousOrderPizzaModal")
  }
}
