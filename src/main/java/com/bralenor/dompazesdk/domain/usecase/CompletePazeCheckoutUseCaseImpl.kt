/*
 * Finishes a checkout session by checking the inputs, passing them to CompletePazeSessionProvider
 * and turning its answer, or any exception it throws, into a DomainResult.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompazesdk.domain.model.PazeCompleteSession
import com.bralenor.dompazesdk.data.provider.CompletePazeSessionProvider

class CompletePazeCheckoutUseCaseImpl(
    private val completePazeSessionProvider : CompletePazeSessionProvider
) : CompletePazeCheckoutUseCase {

    override suspend fun execute(
        token: String?,
        sessionId: String?,
        code: String?,
        amount : String?,
        isPickup : Boolean
    ): DomainResult<PazeCompleteSession> {
        // Token, session id and code must be non-blank, but a missing amount is still allowed and
        // is sent as an empty string.
        if (token.isNullOrBlank() || sessionId.isNullOrBlank() || code.isNullOrBlank()) {
            return DomainResult.Error(DOMHandlingError())
        }
        return try {
            val result =
                completePazeSessionProvider.completeSession(token, sessionId, code, amount.orEmpty(), isPickup)

            // A result with a null or blank completeResponse counts as a failure even though the
            // provider call returned normally.
            return if (result.completeResponse.isNullOrBlank()) {
                DomainResult.Error(DOMHandlingError())
            } else {
                DomainResult.Success(result)
            }
        } catch (_: Exception) {
            // Every exception gets the same generic error, so callers cannot tell a network
            // failure from a rejected session.
            DomainResult.Error(DOMHandlingError())
        }
    }
}
