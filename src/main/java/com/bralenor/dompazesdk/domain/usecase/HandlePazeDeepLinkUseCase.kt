/*
 * Declares a suspend handler that turns a deep link's status and response, with token, session id,
 * amount and pickup flag, into a PazePaymentResult.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.dompazesdk.domain.model.PazePaymentResult

interface HandlePazeDeepLinkUseCase {
    suspend fun execute(
        status: String?,
        response: String?,
        token: String?,
        sessionId: String?,
        amount: String?,
        isPickup : Boolean
    ): PazePaymentResult
}
