/*
 * Registers the CartDeal object type name with Apollo, declaring no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CartDeal {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CartDeal").build()
    }
}
