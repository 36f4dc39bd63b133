/*
 * Data-layer contract that turns a token and session id into a PazeReview.
 */
package com.bralenor.dompazesdk.data.provider

import com.bralenor.dompazesdk.domain.model.PazeReview

interface ReviewPazeSessionProvider {

    suspend fun reviewSession(token: String?, sessionId: String?): PazeReview
}
