/*
 * Decides whether delayed rewards account creation is on by letting a non-null
 * FeatureSettingsProvider value override the remote toggle.
 */
package com.bralenor.domcommons.domain.usecase.checkout

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class RewardsDelayedAccountCreationUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : RewardsDelayedAccountCreationUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A settings value of false also wins and returns false; FeatureFlagProvider is queried
        // only when the setting is null.
        return featureSettingsProvider.rewardsDelayedAccountCreationEnabled ?: provider.isFeatureEnabled(
            RewardsDelayedAccountCreationFeatureConfig
        )
    }
}
