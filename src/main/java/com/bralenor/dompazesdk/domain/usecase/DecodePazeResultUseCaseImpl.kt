/*
 * Unwraps a base64url-encoded JWT, reads the maskedCard object from its payload and returns the
 * brand, the last four digits and the decoded JWT, or a specific error.
 */
package com.bralenor.dompazesdk.domain.usecase

import android.util.Base64
import com.bralenor.dompazesdk.domain.model.PazePaymentResult
import org.json.JSONObject

class DecodePazeResultUseCaseImpl() : DecodePazeResultUseCase {

    private fun decodeBase64Url(value: String): String {
        // Pads the length to a multiple of four; for length 10, (4 - 10 % 4) % 4 = 2, so two '='
        // are added, and length 8 gets none.
        val padded = value.padEnd(value.length + ((4 - value.length % 4) % 4), '=')
        return Base64.decode(
            padded,
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        ).toString(Charsets.UTF_8)
    }

    override suspend fun execute(encodedResponse: String): PazePaymentResult {
        return try {
            val decoded = decodeBase64Url(encodedResponse)
            // The decoded text is split as a JWT, and its second dot-separated segment, the
            // payload, is base64url again.
            val parts = decoded.split(".")
            if (parts.size < 2) {
                return PazePaymentResult.Error.InvalidJwtStructure
            }
            val partCard = decodeBase64Url(parts[1])
            val json = JSONObject(partCard)
            val maskedCard = json.optJSONObject("maskedCard")
                ?: return PazePaymentResult.Error.MaskedCardNotFound

            // optString gives an empty string for a missing key, so blank values become null and
            // are reported as InvalidMaskedCardData.
            val brand = maskedCard.optString("paymentCardBrand").ifBlank { null }
            val lastFour = maskedCard.optString("panLastFour").ifBlank { null }

            if (brand == null || lastFour == null) {
                PazePaymentResult.Error.InvalidMaskedCardData
            } else {
                PazePaymentResult.Success(
                    brand = brand,
                    last4 = lastFour,
                    jwt = decoded,
                )
            }
        } catch (_: Exception) {
            // Malformed base64, non-JSON payloads and other failures all end here.
            PazePaymentResult.Error.DecodeFailed
        }
    }
}
