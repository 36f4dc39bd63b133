package com.bralenor.domnetworksdk.graphql.model.type

/**
 * Only the schema type name is kept here. The string must match the server exactly.
 */
class Question {
    companion object {
        val type: com.apollographql.apollo.api.c0 = com.apollographql.apollo.api.c0("Question")
    }
}
