package com.bralenor.dompazesdk.domain.model

/**
 * Result of starting a Paze checkout.
 *
 * @property checkoutUrl URL used to initialize the Paze WebView session.
 * @property token Token of this checkout.
 * @property sessionId Session identifier.
 */
data class PazeStartCheckoutResult(
    val checkoutUrl: String,
    val token: String,
    val sessionId: String,
)
