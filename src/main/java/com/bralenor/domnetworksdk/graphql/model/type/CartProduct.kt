package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CartProduct {
    companion object {
        /**
         * Holds the GraphQL type name "CartProduct" for this generated object.
         */
        val type: ObjectType = ObjectType.Builder(name = "CartProduct").build()
    }
}
