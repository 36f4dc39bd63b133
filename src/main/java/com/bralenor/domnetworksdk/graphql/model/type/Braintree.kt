package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * Only a companion value with the name string below; no instance members.
 */
class Braintree {
    companion object {
        val type = c0("Braintree")
    }
}
