/*
 * Decides whether the rewards new tag is enabled, letting a non-null loyaltyRewardsNewTag setting
 * win and otherwise asking the flag provider with the new tag config.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Class that implements [LoyaltyRewardsNewTagReleaseFlagUseCase] interface.
 */
internal class LoyaltyRewardsNewTagReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : LoyaltyRewardsNewTagReleaseFlagUseCase {

    /**
     * Fetch Rewards New Tag Release Flag value.
     */
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Settings of true or false both bypass the provider; only null reaches it.
        return featureSettingsProvider.loyaltyRewardsNewTag ?: featureFlagProvider.isFeatureEnabled(
            LoyaltyRewardsNewTagReleaseFlag,
        )
    }
}
