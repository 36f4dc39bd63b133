/*
 * Exposes the PreviousOrderCategory GraphQL object type, built from its name alone.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class PreviousOrderCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PreviousOrderCategory").build()
  }
}
