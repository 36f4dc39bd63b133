/*
 * Exposes a GraphQL ObjectType descriptor named CustomerLocation, held in its companion object.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CustomerLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CustomerLocation").build()
  }
}
