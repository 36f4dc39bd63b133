/*
 * Exposes an Apollo ObjectType named Braintree, built from its name alone.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class Braintree {
    companion object {
        val type = ObjectType.Builder(name = "Braintree").build()
    }
}
