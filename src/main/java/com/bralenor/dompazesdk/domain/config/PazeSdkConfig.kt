/*
 * Holds the settings read when requests are built. The last five fields have defaults, so callers
 * supply only the URL, client, profile, callback scheme and currency.
 */
package com.bralenor.dompazesdk.domain.config

data class PazeSdkConfig(
    val baseUrl: String,
    val clientId: String,
    val clientName: String,
    val profileId: String,
    val callbackScheme: String,
    val currency: String,
    val clientContext: String = "create-mobile-session-req",
    val actionCode: String = "START_FLOW",
    val intent: String = "REVIEW_AND_PAY",
    val shippingPreference: String = "NONE",
    val billingPreference: String = "NONE"
)
