package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

/**
 * Holds only the schema type name, used to refer to this object type.
 */
class OrderStateProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "OrderStateProduct").build()
  }
}
