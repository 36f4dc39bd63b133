/*
 * Review result; every field is nullable, so callers must handle absent values.
 */
package com.bralenor.dompazesdk.domain.model

data class PazeReview(val sessionId: String?, val redirectUrl: String?, val status: String?)
