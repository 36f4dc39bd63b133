package com.bralenor.dompazesdk.data.provider

import com.bralenor.dompazesdk.domain.model.PazeCompleteSession

/**
 * Completes a Paze session with the card code chosen by the buyer, authorized by the token.
 */
interface CompletePazeSessionProvider {

    suspend fun completeSession(
        token: String,
        sessionId: String,
        code: String,
        amount: String,
        isPickup: Boolean
    ): PazeCompleteSession
}
