/*
 * Token, email and nonce default to empty strings, and deviceData and providerSideErrorMessage
 * default to null, so every field may be omitted.
 */
package com.bralenor.domcheckout.domain.model

data class PaypalProcessData(
    val braintreeToken: String = "",
    val paypalEmail: String = "",
    val nonce: String = "",
    val deviceData: String? = null,
    val providerSideErrorMessage: String? = null
)
