package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 *
 * Image reference type
 *
 */
public class Image {
  /**
   * Holds only the schema type name used for Image in this schema.
   */
  public companion object {
    public val type: c0 = c0("Image")
  }
}
