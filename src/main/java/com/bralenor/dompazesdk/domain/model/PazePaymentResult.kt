package com.bralenor.dompazesdk.domain.model

/**
 * Describes the terminal outcome of a Paze payment session.
 */
sealed class PazePaymentResult {
    /**
     * The payment completed successfully.
     *
     * @property brand Card brand.
     * @property last4 Last four digits of the card number.
     * @property jwt The JWT token returned by the Paze SDK.
     * @property completeSession Secure session payload, if available.
     */
    data class Success(
        val brand: String,
        val last4: String,
        val jwt: String,
        val completeSession: PazeCompleteSession? = null,
    ) : PazePaymentResult()

    /**
     * The user dismissed the Paze checkout without completing payment.
     */
    object Cancelled : PazePaymentResult()

    /**
     * The payment failed.
     */
    sealed class Error : PazePaymentResult() {
        /** The response was empty. */
        object EmptyResponse : Error()

        /** The response could not be decoded. */
        object DecodeFailed : Error()

        /** The masked card data is invalid. */
        object InvalidMaskedCardData : Error()

        /** No masked card was found. */
        object MaskedCardNotFound : Error()

        /** The JWT does not have the expected structure. */
        object InvalidJwtStructure : Error()

        /** Completing the session failed. */
        object CompleteSessionFailed : Error()

        /** An unexpected error occurred during payment processing. */
        object Unexpected : Error()
    }
}
