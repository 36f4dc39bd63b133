/*
 * Resolves whether reCAPTCHA validation is on. A non-null recaptchaValidationEnabled setting
 * overrides the flag provider.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class RecaptchaValidationFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : RecaptchaValidationFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // For example, a setting of false returns false without calling the provider. Only null
        // reaches the RecaptchaValidationFlagConfig lookup below.
        featureSettingsProvider.recaptchaValidationEnabled?.also { return it }
        return featureFlagProvider.isFeatureEnabled(RecaptchaValidationFlagConfig)
    }
}
