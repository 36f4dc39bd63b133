/*
 * Passes the token and session id unchanged to the injected ReviewPazeSessionProvider and returns
 * its PazeReview as is, adding no checks or mapping.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.dompazesdk.data.provider.ReviewPazeSessionProvider
import com.bralenor.dompazesdk.domain.model.PazeReview

internal class ReviewPazeSessionUseCaseImpl(
    private val provider: ReviewPazeSessionProvider
) : ReviewPazeSessionUseCase {

    override suspend fun reviewSession(token: String?, sessionId: String?): PazeReview {
        return provider.reviewSession(token, sessionId)
    }
}
