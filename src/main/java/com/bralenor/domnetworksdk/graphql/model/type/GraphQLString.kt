/*
 * Maps the GraphQL scalar String to kotlin.String; GraphQLID maps onto the same class.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
    companion object {
        /**
         * A type condition.
         */
        val type = CustomScalarType("String", "kotlin.String")
    }
}
