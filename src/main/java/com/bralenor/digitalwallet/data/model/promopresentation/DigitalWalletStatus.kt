package com.bralenor.digitalwallet.data.model.promopresentation

import com.google.gson.annotations.SerializedName

/**
 * Enum class representing the various statuses of offers presented by digital wallet.
 * These statuses indicate the current state of a promotional code offer.
 *
 * @property ACTIVE_IN_FUTURE Offer will become active in the future
 * @property UPCOMING Offer is upcoming
 * @property ACTIVE Offer is currently active
 * @property AVAILABLE Offer is available
 * @property APPLIED Offer has been applied
 * @property ACTIVATED Offer has been activated
 * @property REDEEMED Offer has been redeemed
 * @property EARNED Offer has been earned
 * @property EXPIRED Offer has expired
 */
enum class DigitalWalletStatus {
    /**
     * Gson writes the lowercase value and also accepts the capitalised alternate when reading, so
     * both spellings from the service map to the same constant. A spelling matching neither yields
     * null for the field rather than an error.
     */
    @SerializedName(value = "active in future", alternate = ["Active in future"])
    ACTIVE_IN_FUTURE,

    /**
     * Renaming a constant is harmless, but the wire strings here must stay in step with the
     * service.
     */
    @SerializedName(value = "upcoming", alternate = ["Upcoming"])
    UPCOMING,

    @SerializedName(value = "active", alternate = ["Active"])
    ACTIVE,

    @SerializedName(value = "available", alternate = ["Available"])
    AVAILABLE,

    @SerializedName(value = "applied", alternate = ["Applied"])
    APPLIED,

    @SerializedName(value = "activated", alternate = ["Activated"])
    ACTIVATED,

    @SerializedName(value = "redeemed", alternate = ["Redeemed"])
    REDEEMED,

    @SerializedName(value = "earned", alternate = ["Earned"])
    EARNED,

    @SerializedName(value = "expired", alternate = ["Expired"])
    EXPIRED,
}
