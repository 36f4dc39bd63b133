/*
 * Builds the captcha value for the data privacy authentication flow by fetching a token for the
 * account delete action and appending the provider prefix defined here.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.provider.RecaptchaTokenProvider

const val CAPTCHA_PROVIDER_AUTHENTICATE_DATA_PRIVACY = "google-recaptcha-v3-enterprise-android"

class GetRecaptchaTokenForAuthenticateDataPrivacyUseCaseImpl(
    private val recaptchaTokenProvider: RecaptchaTokenProvider
) : GetRecaptchaTokenForAuthenticateDataPrivacyUseCase {

    override suspend fun getToken(): String {
        val token = recaptchaTokenProvider.getToken(RecaptchaActions.ACCOUNT_DELETE)

        // The result has the form provider;token=<token>;action=<value>. The action is fixed to
        // ACCOUNT_DELETE, so it always matches the action the token was requested for.
        return CAPTCHA_PROVIDER_AUTHENTICATE_DATA_PRIVACY + ";" +
                "token=$token;" +
                "action=${RecaptchaActions.ACCOUNT_DELETE.value}"
    }
}
