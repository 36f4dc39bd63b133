package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.p

class GraphQLBoolean {
    /**
     * Pairs the GraphQL scalar name with the Kotlin type it maps to.
     */
    companion object {
        /**
         * A type condition.
         */
        val type = p("Boolean", "kotlin.Boolean")
    }
}
