/*
 * Body posted by claimOfferAsync, pairing the offer id with the pulseOrderGuid to claim against.
 */
package com.bralenor.targetoffers.model

data class OfferClaimRequest(val offerId: String, val pulseOrderGuid: String)
