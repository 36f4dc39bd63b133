/*
 * Declares a suspend call that returns a reCAPTCHA token as a non-null string.
 */
package com.bralenor.domcommons.domain.usecase

interface GetRecaptchaTokenForAuthenticateDataPrivacyUseCase {
    suspend fun getToken(): String
}
