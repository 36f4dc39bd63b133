/*
 * Exposes the PreviousOrderProductBuilder GraphQL object type, built from its name alone, with no
 * fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class PreviousOrderProductBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PreviousOrderProductBuilder").build()
  }
}
