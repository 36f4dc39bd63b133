package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

public class DraftDeal {
  public companion object {
    /**
     * The string must stay identical to the name used wherever this type is matched.
     */
    public val type: c0 = c0("DraftDeal")
  }
}
