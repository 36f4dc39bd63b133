/*
 * Closed set of payment-flow states: Available carries the allowed payment methods JSON, and Error
 * carries a message plus an optional cause, null by default.
 */
package com.bralenor.domgooglepaysdk.presentation

import org.json.JSONObject

sealed class GooglePayUiState {
    object Idle : GooglePayUiState()
    object Loading : GooglePayUiState()

    data class Available(
        val allowedPaymentMethods: JSONObject
    ) : GooglePayUiState()

    object Unavailable : GooglePayUiState()

    data object TokenReady: GooglePayUiState()

    data class Error(
        val message: String,
        val cause: Throwable? = null
    ) : GooglePayUiState()

    object Cancelled : GooglePayUiState()
}
