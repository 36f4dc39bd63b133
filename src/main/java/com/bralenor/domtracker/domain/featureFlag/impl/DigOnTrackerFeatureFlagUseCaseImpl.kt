package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.DigOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.DigOnTrackerFeatureConfig

/**
 * Implementation of [DigOnTrackerFeatureFlagUseCase].
 *
 * @property featureFlagProvider [FeatureFlagProvider] for fetching feature flag value
 * @property featureSettingsProvider [FeatureSettingsProvider] for fetching feature flag value
 */
internal class DigOnTrackerFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DigOnTrackerFeatureFlagUseCase {
    /**
     * The digOnTrackerEnabled setting takes precedence over the flag even when false. The provider
     * is consulted with DigOnTrackerFeatureConfig only when the setting is null.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        return featureSettingsProvider.digOnTrackerEnabled
            ?: featureFlagProvider.isFeatureEnabled(DigOnTrackerFeatureConfig)
    }
}
