/*
 * Resolves whether the available rewards and deals counter is enabled by preferring a local
 * feature setting and falling back to the flag provider with the matching config. Any non-null
 * setting, true or false, decides the result on its own.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.loyalty.releaseFlag.AvailableRewardsAndDealsCounterReleaseFlagUseCase
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Example: a setting of false returns false without querying the flag provider, while a null
 * setting defers to it.
 */
internal class AvailableRewardsAndDealsCounterReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : AvailableRewardsAndDealsCounterReleaseFlagUseCase {
    /**
     * Fetch release flag that controls the available rewards and deals counter.
     */
    override suspend fun isReleaseFlagEnabled(): Boolean =
        featureSettingsProvider.availableRewardsAndDealsCounterEnabled ?: featureFlagProvider.isFeatureEnabled(
            AvailableRewardsAndDealsCounterReleaseFlagConfig,
        )
}
