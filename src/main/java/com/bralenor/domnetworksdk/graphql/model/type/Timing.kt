package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class Timing {
  companion object {
    /**
     * Holds no instance state; only this companion value is meant to be used.
     */
    val type = c0(
        "Timing"
    )
  }
}
