/*
 * Holds only the GraphQL object type descriptor named LoyaltyCartProduct, without fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class LoyaltyCartProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LoyaltyCartProduct").build()
  }
}
