package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class AutoAssignStoreLocation {
  companion object {
    /**
     * The string must stay identical to the class name spelling used here.
     */
    val type: c0 = c0("AutoAssignStoreLocation")
  }
}
