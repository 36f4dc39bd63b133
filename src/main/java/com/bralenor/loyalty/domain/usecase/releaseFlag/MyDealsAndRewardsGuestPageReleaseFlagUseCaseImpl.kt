/*
 * Decides the deals and rewards guest page flag from the myDealsAndRewardsGuestPage setting when
 * it is non-null, and otherwise from the flag provider with the guest page config.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Class that implements [MyDealsAndRewardsGuestPageReleaseFlagUseCase] interface.
 */
internal class MyDealsAndRewardsGuestPageReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : MyDealsAndRewardsGuestPageReleaseFlagUseCase {

    /**
     * Fetch MyDealsAndRewardsGuestPage Release Flag
     */
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Example: a null setting with a provider result of true gives true, while a setting of
        // false gives false without a provider call.
        return featureSettingsProvider.myDealsAndRewardsGuestPage ?: featureFlagProvider.isFeatureEnabled(
            MyDealsAndRewardsGuestPageReleaseFlagConfig,
        )
    }
}
