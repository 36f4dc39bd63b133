/*
 * Response fields, including the offersToDisplay list, are all nullable, so readers must handle
 * absent values.
 */
package com.bralenor.loyalty.datasource.dto

data class HighEngagementResponse(
    val ecommCustomerId: String?,
    val offersPresentedBasedOn: String?,
    val orderId: String?,
    val email: String?,
    val phone: String?,
    val offersToDisplay: List<OfferToDisplay>?
)
