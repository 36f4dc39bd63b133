/*
 * Descriptor for the GraphQL PreviousLocation object type, holding only its schema name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class PreviousLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PreviousLocation").build()
  }
}
