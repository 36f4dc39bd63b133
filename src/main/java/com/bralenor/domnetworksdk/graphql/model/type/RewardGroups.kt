/*
 * Holds a GraphQL object type descriptor named RewardGroups, with no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class RewardGroups {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RewardGroups").build()
  }
}
