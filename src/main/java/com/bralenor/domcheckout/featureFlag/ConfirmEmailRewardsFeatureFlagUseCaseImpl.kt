/*
 * Resolves the confirm-email rewards switch from a local setting first, then from the remote flag.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class ConfirmEmailRewardsFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : ConfirmEmailRewardsFeatureFlagUseCase {

    /**
     * A null confirmEmailRewardsEnabled falls through to the flag provider, while a stored false
     * turns the feature off without asking it.
     */
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.confirmEmailRewardsEnabled
            ?: featureFlagProvider.isFeatureEnabled(ConfirmEmailRewardsFeatureConfig)
}
