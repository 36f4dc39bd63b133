package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * Holds only the schema type name for the Header object type.
 */
public class Header {
  public companion object {
    public val type: c0 = c0("Header")
  }
}
