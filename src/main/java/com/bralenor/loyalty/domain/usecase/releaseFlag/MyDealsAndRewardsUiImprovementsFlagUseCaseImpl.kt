/*
 * Resolves the UI improvements flag: a non-null FeatureSettingsProvider value overrides the
 * FeatureFlagProvider result for MyDealsAndRewardsUiImprovementsFeatureConfig.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class MyDealsAndRewardsUiImprovementsFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : MyDealsAndRewardsUiImprovementsFlagUseCase {
    /**
     * Only a null setting reaches the provider, so a local true or false always wins.
     */
    override suspend fun isUiImprovementsEnabled(): Boolean =
        featureSettingsProvider.myDealsAndRewardsUiImprovementsEnabled
            ?: provider.isFeatureEnabled(MyDealsAndRewardsUiImprovementsFeatureConfig)
}
