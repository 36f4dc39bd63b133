/*
 * Immutable claim request carrying an offer id, an email and a store order guid, all required.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class BounceBackOfferClaimInput(
    val bounceBackOfferId: String,
    val email: String,
    val storeOrderGuid: String,
)
