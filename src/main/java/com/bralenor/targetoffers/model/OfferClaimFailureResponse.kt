/*
 * Result of a failed claim that implements ClaimResponse, like the success type, and holds only an
 * error kind.
 */
package com.bralenor.targetoffers.model

import com.bralenor.tracker.rapiddata.model.ClaimResponse

data class OfferClaimFailureResponse(val errorType: OfferClaimErrorTypes) : ClaimResponse
