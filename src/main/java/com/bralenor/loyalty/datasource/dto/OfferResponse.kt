/*
 * Holds an offer lookup result: customer, order and contact fields plus the offers to show, all
 * nullable.
 */
package com.bralenor.loyalty.datasource.dto

data class OfferResponse(
    val ecommCustomerId: String?,
    val offersPresentedBasedOn: String?,
    val orderId: String?,
    val email: String?,
    val phone: String?,
    val offersToDisplay: List<OfferToDisplay>?
)
