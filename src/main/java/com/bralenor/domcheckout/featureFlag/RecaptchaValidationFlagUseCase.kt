package com.bralenor.domcheckout.featureFlag

/**
 * Check if RecaptchaValidationFlag is enabled
 */
interface RecaptchaValidationFlagUseCase {
    /**
     * Returns whether reCAPTCHA validation is enabled.
     */
    suspend fun isFeatureEnabled() : Boolean
}
