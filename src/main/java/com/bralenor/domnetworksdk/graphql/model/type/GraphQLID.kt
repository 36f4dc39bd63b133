/*
 * Maps the GraphQL scalar ID onto kotlin.String, the same Kotlin class as GraphQLString.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
    companion object {
        /**
         * A type condition.
         */
        val type = CustomScalarType("ID", "kotlin.String")
    }
}
