/*
 * Maps the GraphQL scalar Int to the Kotlin class name kotlin.Int for Apollo.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
    companion object {
        /**
         * A type condition.
         */
        val type = CustomScalarType("Int", "kotlin.Int")
    }
}
