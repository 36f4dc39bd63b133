/*
 * Turns the status and encoded payload from a Paze deep link into a PazePaymentResult. The status
 * is checked first, then the payload is decoded. Only a successful decode goes on to checkout
 * completion, which uses the decoded JWT; any other decode result is returned unchanged.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.dompazesdk.domain.model.PazePaymentResult

class HandlePazeDeepLinkUseCaseImpl(
    private val decodePazeResultUseCase: DecodePazeResultUseCase,
    private val completePazeCheckoutUseCase: CompletePazeCheckoutUseCase,
) : HandlePazeDeepLinkUseCase {

    override suspend fun execute(
        status: String?,
        encodedResponse: String?,
        token: String?,
        sessionId: String?,
        amount: String?,
        isPickup: Boolean,
    ): PazePaymentResult {
        // A null status, or anything other than "success" compared without regard to case, counts
        // as cancellation before the payload is looked at.
        if (status == null || !status.equals("success", ignoreCase = true)) {
            return PazePaymentResult.Cancelled
        }

        if (encodedResponse.isNullOrBlank()) {
            return PazePaymentResult.Error.EmptyResponse
        }

        val decoded = decodePazeResultUseCase.execute(encodedResponse)
        if (decoded !is PazePaymentResult.Success) {
            return decoded
        }

        return when (val completeResult = completePazeCheckoutUseCase.execute(
            token,
            sessionId,
            decoded.jwt,
            amount,
            isPickup,
        )) {
            is DomainResult.Success -> {
                PazePaymentResult.Success(
                    brand = decoded.brand,
                    last4 = decoded.last4,
                    jwt = decoded.jwt,
                    completeSession = completeResult.data,
                )
            }

            is DomainResult.Error -> {
                // The completion error's detail is dropped, so every completion failure maps to
                // this one result.
                PazePaymentResult.Error.CompleteSessionFailed
            }
        }
    }
}
