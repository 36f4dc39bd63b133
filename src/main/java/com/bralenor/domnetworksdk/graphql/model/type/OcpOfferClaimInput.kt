/*
 * Groups an offer id, email and store order guid for a claim.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class OcpOfferClaimInput(
    val offerId: String,
    val email: String,
    val storeOrderGuid: String,
)
