package com.bralenor.domcheckout.presentation.state.utils

import com.bralenor.domcommons.utils.ValidationType

/**
 * Enum that identifies the gift card fields that can be validated
 */
enum class GiftCardValidationType : ValidationType {
    /**
     * Shares its name with CardValidationType.CARD_NUMBER but is a separate enum key.
     */
    CARD_NUMBER,
    PIN,
}
