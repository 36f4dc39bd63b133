/*
 * Moshi-serialized request body pairing a client context string with a nested session id and code.
 */
package com.bralenor.dompazesdk.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewPazeSessionRequest(
    val clientContext: String,
    val data: Data
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        val sessionId: String,
        val code: String
    )
}
