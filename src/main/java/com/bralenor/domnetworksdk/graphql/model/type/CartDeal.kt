package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class CartDeal {
    companion object {
        /**
         * Holds the GraphQL type name "CartDeal" for this generated object.
         */
        val type: c0 = c0("CartDeal")
    }
}
