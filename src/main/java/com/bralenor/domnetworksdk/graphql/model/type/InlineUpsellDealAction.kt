package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

public class InlineUpsellDealAction {
  /**
   * Holds only the schema type name for InlineUpsellDealAction in this schema.
   */
  public companion object {
    public val type: c0 = c0("InlineUpsellDealAction")
  }
}
