package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class ComponentImageConfig {

  companion object {
    /**
     * Holds only the type name for this object.
     */
    val type: c0 = c0("ComponentImageConfig")
  }
}
