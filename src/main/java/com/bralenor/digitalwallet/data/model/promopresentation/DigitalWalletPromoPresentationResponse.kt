package com.bralenor.digitalwallet.data.model.promopresentation

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the response containing available offers for customer presentation.
 * Contains customer identification and a list of offers that can be displayed to the customer.
 *
 * @property customerId Customer identifier for the offers
 * @property email Customer email address
 * @property offersPresentedBasedOn Criteria used to determine which offers to present
 * @property offersToDisplay List of offers available for customer presentation
 * @property orderId Optional order identifier associated with these offers
 * @property phone Customer phone number
 */
data class DigitalWalletPromoPresentationResponse(
    @SerializedName("ecommCustomerId")
    val customerId: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("offersPresentedBasedOn")
    val offersPresentedBasedOn: String? = null,

    @SerializedName("offersToDisplay")
    val offersToDisplay: List<DigitalWalletOffersToDisplay>? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("phone")
    val phone: String? = null,
)
