package com.bralenor.domcheckout.presentation.state.utils

import com.bralenor.domcommons.utils.ValidationType

/**
 * Enum that identifies the rewards sign-up fields that can be validated
 */
enum class DominosRewardValidationType : ValidationType {
    /**
     * Each entry is a key for one sign-up field's validations and errors.
     */
    PASSWORD,
    CONFIRM_PASSWORD,
    CONFIRM_EMAIL,
    EMAIL_OPT_IN,
}
