package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * Holds only the GraphQL type name CustomerProfileFlagControl as an Apollo type.
 */
class CustomerProfileFlagControl {
  companion object {
    val type: c0 = c0("CustomerProfileFlagControl")
  }
}
