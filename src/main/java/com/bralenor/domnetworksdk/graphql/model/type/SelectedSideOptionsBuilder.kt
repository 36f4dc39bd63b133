package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class SelectedSideOptionsBuilder {
  companion object {
    /**
     * Holds the schema type name "SelectedSideOptionsBuilder" for generated code to refer to.
     */
    val type: c0 = c0("SelectedSideOptionsBuilder")
  }
}
