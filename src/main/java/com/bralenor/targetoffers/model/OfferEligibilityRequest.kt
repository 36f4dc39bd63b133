/*
 * Body for both eligibility calls, in which only pulseOrderGuid may be null.
 */
package com.bralenor.targetoffers.model

data class OfferEligibilityRequest(val emailAddress: String,
                                   val ecommOrderId: String,
                                   val pulseOrderGuid: String?)
