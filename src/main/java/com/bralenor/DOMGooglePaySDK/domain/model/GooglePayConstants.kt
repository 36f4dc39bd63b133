package com.bralenor.domgooglepaysdk.domain.model

/**
 * Google Pay constants
 */
object GooglePayConstants {

    // Google Pay API Version
    const val GOOGLE_PAY_API_VERSION_MAJOR = 2
    /**
     * Major 2 with minor 0 is the request version the Google Pay API expects in every request
     * object.
     */
    const val GOOGLE_PAY_API_VERSION_MINOR = 0

    // Payment gateway
    const val GATEWAY = "vantiv"

    // Supported card networks
    val ALLOWED_CARD_NETWORKS = listOf(
        "AMEX",
        "DISCOVER",
        "JCB",
        "MASTERCARD",
        "VISA"
    )

    // Supported authentication methods
    const val AUTH_METHOD_CRYPTOGRAM_3DS = "CRYPTOGRAM_3DS"
    /**
     * PAN_ONLY covers cards stored on the account without a device token.
     */
    const val AUTH_METHOD_PAN_ONLY = "PAN_ONLY"

    // Payment types
    const val PAYMENT_TYPE_CARD = "CARD"
}
