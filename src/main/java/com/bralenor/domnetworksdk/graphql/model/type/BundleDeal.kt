package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * The string passed below must stay identical to this class name.
 */
class BundleDeal {
    companion object {
        val type = c0("BundleDeal")
    }
}
