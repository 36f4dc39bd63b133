/*
 * Describes the GraphQL object type GiftCard for Apollo, with no instance fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class GiftCard {
    companion object {
        /**
         * A type condition.
         */
        val type = ObjectType.Builder(name = "GiftCard").build()
    }
}
