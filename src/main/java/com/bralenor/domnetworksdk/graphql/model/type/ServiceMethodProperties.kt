package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class ServiceMethodProperties {
  companion object {
    /**
     * Holds the schema type name "ServiceMethodProperties" for generated code to refer to.
     */
    val type: c0 = c0("ServiceMethodProperties")
  }
}
