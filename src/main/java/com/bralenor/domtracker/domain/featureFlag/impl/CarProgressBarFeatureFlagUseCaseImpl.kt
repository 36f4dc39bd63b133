package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.CarProgressBarFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.CarProgressBarFeatureConfig

/**
 * Implementation of [CarProgressBarFeatureFlagUseCase].
 *
 * @property featureFlagProvider [FeatureFlagProvider] for fetching feature flag value
 * @property featureSettingsProvider [FeatureSettingsProvider] for fetching feature flag value
 */
internal class CarProgressBarFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : CarProgressBarFeatureFlagUseCase {

    /**
     * The carProgressBarEnabled setting overrides the feature flag whenever it is non-null,
     * whether true or false. The call to isFeatureEnabled with CarProgressBarFeatureConfig is made
     * only when that setting is null.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        return featureSettingsProvider.carProgressBarEnabled
            ?: featureFlagProvider.isFeatureEnabled(CarProgressBarFeatureConfig)
    }
}
