package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

/**
 * The time when the order is estimated to be ready
 */
class EstimatedReadyTime {
    /**
     * Holds only a companion; the literal repeats the class name exactly.
     */
    companion object {
        /**
         * A type condition.
         */
        val type = ObjectType.Builder(name = "EstimatedReadyTime").build()
    }
}
