package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class ServiceMethodAvailability {
  companion object {
    /**
     * Holds the schema type name "ServiceMethodAvailability" for generated code to refer to.
     */
    val type: c0 = c0("ServiceMethodAvailability")
  }
}
