package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class Cart {
    companion object {
        /**
         * Holds the GraphQL type name "Cart" for this generated object.
         */
        val type: c0 = c0("Cart")
    }
}
