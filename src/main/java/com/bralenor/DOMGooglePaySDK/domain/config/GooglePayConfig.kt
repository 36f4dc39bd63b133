package com.bralenor.domgooglepaysdk.domain.config

/**
 * Configuration for the Google Pay environment and gateway IDs.
 *
 * @property environment The Google Pay environment (1 = PRODUCTION, 3 = TEST).
 * @property merchantName Merchant display name passed to Google Pay.
 * @property googleMerchantId Google Pay merchant ID.
 * @property worldpayMerchantId Worldpay merchant ID used for gateway parameters.
 */
data class GooglePayConfig(
    val environment: Int = 3,
    val merchantName: String = "Example Merchant",
    val googleMerchantId: String = "",
    val worldpayMerchantId: String = "",
)
