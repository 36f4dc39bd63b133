package com.bralenor.dompazesdk.domain.model

/**
 * Internal constants for the Paze integration.
 */
internal object PazeConstants {
    /** JSON key for the card brand. */
    const val KEY_PAYMENT_CARD_BRAND = "paymentCardBrand"

    /** JSON key for the last four digits of the card number. */
    const val KEY_PAN_LAST_FOUR = "panLastFour"

    /** JSON key for the masked card wrapper structure. */
    const val KEY_MASKED_CARD = "maskedCard"

    /** Status string indicating a successful checkout. */
    const val STATUS_SUCCESS = "success"

    /** Minimum number of dot-delimited segments in a valid JWT. */
    const val JWT_PARTS_MIN_SIZE = 2
}
