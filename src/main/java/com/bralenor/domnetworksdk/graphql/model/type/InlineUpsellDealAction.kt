/*
 * Holds the GraphQL ObjectType descriptor named InlineUpsellDealAction, built once when the
 * companion object initializes.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

public class InlineUpsellDealAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "InlineUpsellDealAction").build()
  }
}
