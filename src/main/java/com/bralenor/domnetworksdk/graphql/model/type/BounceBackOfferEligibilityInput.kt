/*
 * Immutable eligibility request whose four string fields are all required and have no defaults.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class BounceBackOfferEligibilityInput(
    val serviceMethod: String,
    val email: String,
    val storeOrderGuid: String,
    val orderId: String,
)
