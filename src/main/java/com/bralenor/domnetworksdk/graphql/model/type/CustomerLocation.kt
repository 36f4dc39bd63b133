package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * Holds only the GraphQL type name CustomerLocation as an Apollo type.
 */
class CustomerLocation {
  companion object {
    val type: c0 = c0("CustomerLocation")
  }
}
