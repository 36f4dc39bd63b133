package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class CartAwareUpsellForOrder {
  companion object {
    /**
     * Type descriptor naming the GraphQL type CartAwareUpsellForOrder.
     */
    val type: c0 = c0("CartAwareUpsellForOrder")
  }
}
