/*
 * Registers the CartDealAddMoreProducts object type name with Apollo, declaring no fields of its
 * own.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CartDealAddMoreProducts {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CartDealAddMoreProducts").build()
    }
}
