/*
 * Exposes an Apollo ObjectType named BounceBackOfferEligibility through one descriptor shared in
 * the companion.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class BounceBackOfferEligibility {
    companion object {
        val type = ObjectType.Builder(name = "BounceBackOfferEligibility").build()
    }
}
