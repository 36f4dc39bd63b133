package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * The string passed here matches the class name; keep the two in step when renaming.
 */
class SideOptionBuilder {
    companion object {
        val type: c0 = c0("SideOptionBuilder")
    }
}
