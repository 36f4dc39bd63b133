/*
 * Decides whether the Minecraft tracker is on. It prefers the setting and uses the feature flag
 * provider only when the setting is null.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.MinecraftTrackerFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.MinecraftTrackerFeatureConfig

class MinecraftTrackerFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : MinecraftTrackerFlagUseCase {
    /**
     * The setting read here is minecraftCampaignEnabled. When it is non-null, it short-circuits
     * the tracker flag lookup.
     */
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.minecraftCampaignEnabled
            ?: featureFlagProvider.isFeatureEnabled(MinecraftTrackerFeatureConfig)
}
