/*
 * Declares a suspend decoder that turns an encoded payment response into a PazePaymentResult.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.dompazesdk.domain.model.PazePaymentResult

interface DecodePazeResultUseCase {
    suspend fun execute(encodedResponse: String): PazePaymentResult
}
