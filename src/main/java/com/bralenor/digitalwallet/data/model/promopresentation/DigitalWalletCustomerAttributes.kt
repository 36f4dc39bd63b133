package com.bralenor.digitalwallet.data.model.promopresentation

import com.google.gson.annotations.SerializedName

/**
 * The customer the wallet's offers are presented to: ids and contact of the signed-in customer and
 * the loyalty points they hold.
 */
data class DigitalWalletCustomerAttributes(
    @SerializedName("ecommCustomerId")
    val customerId: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("points")
    val points: Int,
)
