/*
 * Decides whether the campaign is on. A non-null local setting, true or false, is returned
 * directly; only a null setting makes it suspend and query the flag provider with the campaign
 * config.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class MinecraftCampaignCampaignFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : MinecraftCampaignFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.minecraftCampaignEnabled
            ?: featureFlagProvider.isFeatureEnabled(MinecraftCampaignFeatureConfig)
}
