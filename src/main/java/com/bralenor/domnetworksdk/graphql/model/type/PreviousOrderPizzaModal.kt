/*
 * Descriptor for the GraphQL PreviousOrderPizzaModal object type, holding only its schema name.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class PreviousOrderPizzaModal {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PreviousOrderPizzaModal").build()
  }
}
