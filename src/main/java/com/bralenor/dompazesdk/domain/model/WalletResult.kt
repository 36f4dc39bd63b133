/*
 * Holds the wallet validation data that GetPazeTokenUseCaseImpl maps from the mutation response;
 * every field is nullable, so callers must check each value they read.
 */
package com.bralenor.dompazesdk.domain.model

data class WalletResult(
    val merchantSessionIdentifier: String?,
    val expiresAt: Long?,
    val merchantIdentifier: String?,
    val domainName: String?,
    val displayName: String?,
    val signature: String?,
    val nonce: String?,
    val operationalAnalyticsIdentifier: String?,
    val epochTimestamp: Long?,
    val retries: Int?,
    val pspId: String?,
    val tokenType: String?,
    val authToken: String?,
    val sessionId: String?,
)
