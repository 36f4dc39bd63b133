/*
 * Maps the GraphQL scalar Boolean to the Kotlin class name kotlin.Boolean for Apollo.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
    companion object {
        /**
         * A type condition.
         */
        val type = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
