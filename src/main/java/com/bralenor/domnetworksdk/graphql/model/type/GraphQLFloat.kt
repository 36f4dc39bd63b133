/*
 * Maps the GraphQL scalar Float to the Kotlin class name kotlin.Double, not Float.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
    companion object {
        /**
         * A type condition.
         */
        val type = CustomScalarType("Float", "kotlin.Double")
    }
}
