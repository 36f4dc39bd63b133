package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class ServiceHoursDescription {
  companion object {
    /**
     * Holds the schema type name "ServiceHoursDescription" for generated code to refer to.
     */
    val type: c0 = c0("ServiceHoursDescription")
  }
}
