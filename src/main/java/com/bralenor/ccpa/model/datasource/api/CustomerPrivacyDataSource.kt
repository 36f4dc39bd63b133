package com.bralenor.ccpa.model.datasource.api

import com.bralenor.ccpa.model.datasource.dto.PrivacyActionTypes

/**
 * Interface for privacy operations
 */
interface CustomerPrivacyDataSource {
    /**
     * Delete user's account
     * @param email The user's email address
     * @param reCaptchaToken Captcha token (none: the header is left out)
     */
    suspend fun deleteAccount(
        email: String,
        requestId: String,
        type: PrivacyActionTypes,
        reCaptchaToken: String?
    )

    /**
     * Record user's opt out.
     * @param email The user's email address
     * @param reCaptchaToken Captcha token (none: the header is left out)
     */
    suspend fun updateUserAsync(
        email: String,
        reCaptchaToken: String?
    )

    /**
     * validate user's opt out verification code sent to user's email.
     * @param email The user's email address
     * @param code Verification code sent to the user's email
     * @param requestId id provided with server success response for PrivacyAuthenticationRequestDto
     */
    suspend fun validateUserCodeAsync(
        email: String,
        code: String,
        requestId: String
    )

    /**
     * Authenticate user email to get Id for later verification
     * @param email The user's email address
     * @param reCaptchaToken Captcha token (none: the header is left out)
     * @return requestId for PrivacyValidationRequestDto
     */
    suspend fun authenticateUserAsync(
        email: String,
        reCaptchaToken: String?
    ): String?
}
