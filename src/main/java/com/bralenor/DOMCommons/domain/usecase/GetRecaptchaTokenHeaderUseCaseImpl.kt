/*
 * Builds the captcha header by fetching a token for the action and joining provider, token and
 * action into one semicolon-separated value under a single header name.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.provider.RecaptchaTokenProvider

const val HEADER_NAME = "X-DPZ-CAPTCHA"
const val CAPTCHA_PROVIDER = "google-recaptcha-v3-enterprise-androidv2"

internal class GetRecaptchaTokenHeaderUseCaseImpl(
	private val recaptchaTokenProvider: RecaptchaTokenProvider
) : GetRecaptchaTokenHeaderUseCase {

	override suspend fun getHeader(action: RecaptchaActions): Map<String, String> {
		val returnedToken = recaptchaTokenProvider.getToken(action)
		// For a token abc, the value is the provider string, then ;token=abc;action= and the
		// action's value.
		val header = "$CAPTCHA_PROVIDER;token=${returnedToken};action=${action.value}"
		return mapOf(HEADER_NAME to header)
	}
}
