package com.bralenor.dompazesdk.domain.model

/**
 * The payload required to initialize the Paze WebView checkout.
 */
data class PazeSession(
    /** The URL to be loaded in the Paze WebView. */
    val checkoutUrl: String
)
