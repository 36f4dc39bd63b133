/*
 * Resolves whether Tracker View V2 is on from the settings value when present, and otherwise from
 * the flag provider using TrackerViewV2FeatureConfig.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.TrackerViewV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.TrackerViewV2FeatureConfig

internal class TrackerViewV2FeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : TrackerViewV2FeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Try to get value from feature settings first
        val featureSettings = featureSettingsProvider.trackerViewV2Enabled
        // A stored false also counts as an answer, so settings can force the view off even when
        // the flag is on. Only null defers to the provider.
        if (featureSettings != null) {
            return featureSettings
        }
        
        // Fall back to the feature flag provider
        return featureFlagProvider.isFeatureEnabled(TrackerViewV2FeatureConfig)
    }
}
