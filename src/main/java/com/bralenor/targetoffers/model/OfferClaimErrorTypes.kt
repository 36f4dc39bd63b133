/*
 * Lists the reasons an offer claim can fail, carried by OfferClaimFailureResponse.
 */
package com.bralenor.targetoffers.model

enum class OfferClaimErrorTypes {
    ORDER_CANCELED,
    OFFER_EXPIRED,
    ALREADY_CLAIMED,
    CLAIM_FAILURE
}
