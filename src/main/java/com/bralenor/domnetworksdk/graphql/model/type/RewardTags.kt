package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class RewardTags {
  companion object {
    /**
     * Holds the schema type name "RewardTags" so generated code can refer to it.
     */
    val type: c0 = c0("RewardTags")
  }
}
