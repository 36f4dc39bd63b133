package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

class CartDealAddMoreProducts {
    companion object {
        /**
         * Holds the GraphQL type name "CartDealAddMoreProducts" for this generated object.
         */
        val type: c0 = c0("CartDealAddMoreProducts")
    }
}
