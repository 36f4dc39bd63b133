/*
 * Holds the GraphQL ObjectType descriptor named InlineUpsellActionDetails, kept as one companion
 * value that every caller shares.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

/**
 *
 * Inline upsell action details
 *
 */
public class InlineUpsellActionDetails {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "InlineUpsellActionDetails").build()
  }
}
