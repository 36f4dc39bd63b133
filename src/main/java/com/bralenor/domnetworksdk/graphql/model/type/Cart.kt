/*
 * Registers the Cart object type name with Apollo, declaring no fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Cart {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Cart").build()
    }
}
