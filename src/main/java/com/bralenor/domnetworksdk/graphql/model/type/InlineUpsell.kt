package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

public class InlineUpsell {
  /**
   * Holds only the schema type name used for InlineUpsell in this schema.
   */
  public companion object {
    public val type: c0 = c0("InlineUpsell")
  }
}
