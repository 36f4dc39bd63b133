package com.bralenor.digitalwallet.data.model.promopresentation

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a promotional code with its metadata and status.
 * Contains information about code validity, usage limits, and activation details.
 *
 * @property code Promotional code string
 * @property name Human-readable name of the promotional code
 * @property startsOn Start date when the code becomes active
 * @property expiresOn Expiration date when the code becomes inactive
 * @property usageCount Number of times the code has been used
 * @property usageLimit Maximum number of times the code can be used
 * @property status Current status of the promotional code
 * @property createdAt Timestamp when the promotional code was created
 */
data class DigitalWalletPromoCode(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("startsOn")
    val startsOn: String? = null,

    @SerializedName("expiresOn")
    val expiresOn: String? = null,

    @SerializedName("usageCount")
    val usageCount: Int? = null,

    @SerializedName("usageLimit")
    val usageLimit: Int? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,
)
