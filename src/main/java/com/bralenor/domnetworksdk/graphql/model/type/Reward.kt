package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * Only the schema type name is kept here. The string must match the server exactly.
 */
class Reward {
    companion object {
        val type: c0 = c0("Reward")
    }
}
