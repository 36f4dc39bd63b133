package com.bralenor.digitalwallet.data.model.promopresentation

import com.google.gson.annotations.SerializedName

/**
 * Data class representing an individual offer that can be presented to the customer.
 * Each offer contains identification, offer details, and promotional code information.
 *
 * @property description Human-readable description of the offer
 * @property id Identifier for the offer
 * @property promocode Associated promotional code for the offer (mutable for updates)
 * @property metadata Detailed offer information (mutable for updates)
 * @property type Type of offer being presented
 * @property offerCategory Category classification of the offer
 */
data class DigitalWalletOffersToDisplay(
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("promoCode")
    var promocode: DigitalWalletPromoCode? = null,

    @SerializedName("metaData")
    var metadata: DigitalWalletOfferData? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("offerCategory")
    val offerCategory: String? = null,
)
