/*
 * Decides whether disclaimer messages are on. A non-null settings value wins, and only a null one
 * falls through to the flag provider lookup.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DisclaimerMessagesReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DisclaimerMessagesReleaseFlagUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        val settingsValue = featureSettingsProvider.disclaimerMessagesEnabled
        // Example: a settings value of false returns false without consulting the flag provider.
        return if (settingsValue != null) {
            settingsValue
        } else {
            featureFlagProvider.isFeatureEnabled(DisclaimerMessagesFeatureConfig)
        }
    }
}
