package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class RewardGroups {
  companion object {
    /**
     * Holds the schema type name "RewardGroups" so generated code can refer to it.
     */
    val type: c0 = c0("RewardGroups")
  }
}
