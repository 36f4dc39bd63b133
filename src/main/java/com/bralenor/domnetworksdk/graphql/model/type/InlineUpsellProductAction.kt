/*
 * Holds the GraphQL ObjectType descriptor named InlineUpsellProductAction, built once when the
 * companion object initializes.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

public class InlineUpsellProductAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "InlineUpsellProductAction").build()
  }
}
