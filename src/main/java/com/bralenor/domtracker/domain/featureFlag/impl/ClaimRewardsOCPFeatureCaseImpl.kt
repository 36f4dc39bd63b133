/*
 * Decides whether ClaimRewardsOCP is enabled by checking the feature settings provider first and
 * asking the feature flag provider only when settings give no answer.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.ClaimRewardsOCPFeatureCase
import com.bralenor.domtracker.domain.featureFlag.config.ClaimRewardsOCPFeatureConfig

internal class ClaimRewardsOCPFeatureCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ClaimRewardsOCPFeatureCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null false also returns here, so settings can turn the feature off whatever the
        // flag says.
        featureSettingsProvider.getClaimRewardsOCPFeatureEnabled()?.let {
            return it
        }

        // Reached only when the settings value is null.
        return featureFlagProvider.isFeatureEnabled(ClaimRewardsOCPFeatureConfig)
    }
}
