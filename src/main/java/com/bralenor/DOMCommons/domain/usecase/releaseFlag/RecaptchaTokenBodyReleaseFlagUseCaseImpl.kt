/*
 * Resolves the recaptcha token body flag: a non-null local setting wins, otherwise the remote
 * FeatureFlagProvider is asked.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class RecaptchaTokenBodyReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : RecaptchaTokenBodyReleaseFlagUseCase {
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // The return inside let exits early, so a local false also skips the remote lookup.
        featureSettingsProvider.recaptchaTokenBodyEnabled?.let { return it }

        return featureFlagProvider.isFeatureEnabled(
            feature = RecaptchaTokenBodyReleaseFlagConfig,
        )
    }
}
