package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class SelectedCookingInstruction {
  companion object {
    /**
     * Holds the schema type name "SelectedCookingInstruction" for generated code to refer to.
     */
    val type: c0 = c0("SelectedCookingInstruction")
  }
}
