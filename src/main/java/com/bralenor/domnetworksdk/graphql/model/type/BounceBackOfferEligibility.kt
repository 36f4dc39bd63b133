package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * Only holds the companion value below; the class itself carries no fields or behaviour.
 */
class BounceBackOfferEligibility {
    companion object {
        val type = c0("BounceBackOfferEligibility")
    }
}
