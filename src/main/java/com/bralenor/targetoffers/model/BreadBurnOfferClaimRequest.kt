/*
 * Request body for claiming an offer, optionally tied to an order.
 */
package com.bralenor.targetoffers.model

data class BreadBurnOfferClaimRequest (
    val offerId: String,
    val pulseOrderGuid: String?,
    val customerEmail: String? = null
)
