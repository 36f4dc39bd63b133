/*
 * Declares a suspending call that creates a session from a token, session id and amount, with
 * optional contact details.
 */
package com.bralenor.dompazesdk.data.provider

import com.bralenor.dompazesdk.domain.model.PazeSession

interface PazeSessionProvider {

    suspend fun createSession(
        token: String,
        sessionId: String,
        amount: String,
        email: String?,
        phoneNumber: String?
    ): PazeSession
}
