/*
 * Holds the GraphQL ObjectType descriptor named Image, built once when the companion object
 * initializes.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

/**
 *
 * Image reference type
 *
 */
public class Image {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Image").build()
  }
}
