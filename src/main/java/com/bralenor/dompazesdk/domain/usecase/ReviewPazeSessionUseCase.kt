/*
 * Domain contract for reviewing a session; both arguments may be null.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.dompazesdk.domain.model.PazeReview

interface ReviewPazeSessionUseCase {

    suspend fun reviewSession(token: String?, sessionId: String?): PazeReview
}
