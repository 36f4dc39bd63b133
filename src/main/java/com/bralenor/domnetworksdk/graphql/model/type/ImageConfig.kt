package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

public class ImageConfig {
  /**
   * Holds only the schema type name used for ImageConfig in this schema.
   */
  public companion object {
    public val type: c0 = c0("ImageConfig")
  }
}
