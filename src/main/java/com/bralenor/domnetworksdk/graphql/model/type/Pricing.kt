/*
 * Exposes the Pricing GraphQL object type, built from its name alone.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Pricing {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Pricing").build()
  }
}
