/*
 * Resolves the EA packs tile flag. A non-null eaPacksTileEnabled value from the feature settings
 * provider takes precedence. Only when that value is null is the feature flag provider queried
 * with EAPacksTileFlagFeatureConfig.
 */
package com.bralenor.domtracker.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class EAPacksTileFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : EAPacksTileFlagUseCase {
    override suspend fun isFlagEnabled(): Boolean =
        featureSettingsProvider.eaPacksTileEnabled ?: featureFlagProvider
            .isFeatureEnabled(
                feature = EAPacksTileFlagFeatureConfig
            )
}
