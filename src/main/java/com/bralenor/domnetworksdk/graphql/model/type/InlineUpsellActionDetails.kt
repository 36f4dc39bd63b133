package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 *
 * Inline upsell action details
 *
 */
public class InlineUpsellActionDetails {
  /**
   * Holds only the schema type name for InlineUpsellActionDetails in this schema.
   */
  public companion object {
    public val type: c0 = c0("InlineUpsellActionDetails")
  }
}
