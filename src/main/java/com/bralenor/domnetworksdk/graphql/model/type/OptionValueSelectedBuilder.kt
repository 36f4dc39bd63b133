package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class OptionValueSelectedBuilder {
  companion object {
    /**
     * Holds only the schema type name; the class has no fields.
     */
    val type: c0 = c0("OptionValueSelectedBuilder")
  }
}
