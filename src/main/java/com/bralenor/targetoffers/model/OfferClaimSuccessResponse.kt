/*
 * Body of a successful claimOfferAsync call; its dates stay as unparsed strings, and it implements
 * ClaimResponse.
 */
package com.bralenor.targetoffers.model

import com.bralenor.tracker.rapiddata.model.ClaimResponse

data class OfferClaimSuccessResponse(val activeDate: String, val customerEmail: String, val expirationDate: String, val promoCode: String, val pulseOrderGuid: String) : ClaimResponse
