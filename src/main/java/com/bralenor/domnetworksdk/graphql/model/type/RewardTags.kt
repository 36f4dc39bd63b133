/*
 * Exposes the GraphQL object type RewardTags as a named descriptor without fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class RewardTags {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RewardTags").build()
  }
}
