/*
 * Holds the GraphQL ObjectType descriptor named Header, built once as a companion value.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

public class Header {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Header").build()
  }
}
