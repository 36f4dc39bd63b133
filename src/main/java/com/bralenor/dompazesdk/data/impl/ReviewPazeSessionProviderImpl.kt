/*
 * Answers every review request with a PazeReview holding an empty sessionId and a null redirectUrl
 * and status, ignoring both arguments.
 */
package com.bralenor.dompazesdk.data.impl

import com.bralenor.dompazesdk.data.provider.ReviewPazeSessionProvider
import com.bralenor.dompazesdk.domain.model.PazeReview

internal class ReviewPazeSessionProviderImpl : ReviewPazeSessionProvider {

    override suspend fun reviewSession(token: String?, sessionId: String?): PazeReview {
        return PazeReview(sessionId = "", redirectUrl = null, status = null)
    }
}
