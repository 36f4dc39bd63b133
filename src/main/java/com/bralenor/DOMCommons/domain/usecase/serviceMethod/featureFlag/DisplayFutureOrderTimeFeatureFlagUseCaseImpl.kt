/*
 * Resolves the flag from the locally configured displayFutureOrderTimeEnabled setting first. Only
 * when that setting is null does it ask the remote flag provider, using
 * DisplayFutureOrderTimeFeatureFlagConfig.
 */
package com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DisplayFutureOrderTimeFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DisplayFutureOrderTimeFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A local false beats an enabled remote flag, because the elvis operator falls through
        // only on null.
        return featureSettingsProvider.displayFutureOrderTimeEnabled
            ?: featureFlagProvider.isFeatureEnabled(DisplayFutureOrderTimeFeatureFlagConfig)
    }
}
