/*
 * Decides whether estimated wait minutes are enabled. A non-null estimatedWaitMinutesEnabled
 * setting decides the answer, and a null setting defers to FeatureFlagProvider with
 * EstimatedWaitMinutesFlagConfig.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class EstimatedWaitMinutesFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : EstimatedWaitMinutesFlagUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // The setting is read on every call, so a change to it takes effect on the next check.
        featureSettingsProvider.estimatedWaitMinutesEnabled?.let { return it }
        return featureFlagProvider.isFeatureEnabled(EstimatedWaitMinutesFlagConfig)
    }
}
