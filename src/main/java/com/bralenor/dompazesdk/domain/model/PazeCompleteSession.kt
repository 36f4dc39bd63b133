package com.bralenor.dompazesdk.domain.model

/**
 * Secure session payload for completing a Paze payment.
 *
 * All fields are opaque strings.
 *
 * @property completeResponse Complete response returned by the Paze SDK.
 * @property payloadId Identifier of the payload data.
 * @property securePayload Encrypted payment data.
 * @property ewSid Wallet session identifier.
 * @property timestamp Timestamp of the completed transaction.
 * @property clientContext Client context for wallet operations.
 */
data class PazeCompleteSession(
    val completeResponse: String,
    val payloadId: String,
    val securePayload: String,
    val ewSid: String,
    val timestamp: String,
    val clientContext: String,
)
