package com.bralenor.domcheckout.presentation.state.utils

import com.bralenor.domcommons.utils.ValidationType

/**
 * Enum that identifies the card fields that can be validated
 */
enum class CardValidationType : ValidationType {
    /** Validation for Card Number */
    CARD_NUMBER,

    /** Validation for Name on the Card */
    CARD_HOLDER,

    /** Validation for the Card Expiration Date */
    EXPIRATION_DATE,

    /** Validation for the Card CVV Code */
    CVV,

    /** Validation for the Card ZipCode */
    ZIP_CODE,
}
