package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * Holds only the schema type name, used to refer to this object type.
 */
class OrderTrackerInfo {
  companion object {
    val type: c0 = c0("OrderTrackerInfo")
  }
}
