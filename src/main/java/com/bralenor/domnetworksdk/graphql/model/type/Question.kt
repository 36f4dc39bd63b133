/*
 * Exposes the schema type descriptor for the GraphQL object named Question.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Question {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Question").build()
    }
}
