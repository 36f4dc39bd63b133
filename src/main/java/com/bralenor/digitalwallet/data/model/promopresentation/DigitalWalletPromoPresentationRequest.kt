package com.bralenor.digitalwallet.data.model.promopresentation

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the request structure for promotional offer presentation.
 *
 * @property customerAttributes Customer-related attributes
 * @property sendForAnalytics Flag indicating whether the request should be sent for analytics
 */
data class DigitalWalletPromoPresentationRequest(
    @SerializedName("customerAttributes")
    val customerAttributes: DigitalWalletCustomerAttributes,

    @SerializedName("sendForAnalytics")
    val sendForAnalytics: Boolean,
)
