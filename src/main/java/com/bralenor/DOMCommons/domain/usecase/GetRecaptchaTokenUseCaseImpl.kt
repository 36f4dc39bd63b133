/*
 * Formats a captcha value for any caller-chosen action, using the shared CAPTCHA_PROVIDER prefix.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.provider.RecaptchaTokenProvider

const val RECAPTCHA_HEADER_NAME = "X-DPZ-CAPTCHA"

class GetRecaptchaTokenUseCaseImpl(
    private val recaptchaTokenProvider: RecaptchaTokenProvider
) : GetRecaptchaTokenUseCase {

    override suspend fun getToken(action: RecaptchaActions): String {
        val token = recaptchaTokenProvider.getToken(action)

        // The same action is passed to the provider and written into the string, so the token and
        // the action it names stay consistent.
        return CAPTCHA_PROVIDER + ";" +
                "token=$token;" +
                "action=${action.value}"
    }
}
