package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Use case to check if the Tracker View V2 feature flag is enabled.
 *
 * When [FeatureSettingsProvider.trackerViewV2Enabled] returns a value (local override is ON),
 * that value takes priority. Otherwise, falls through to the remote [FeatureFlagProvider].
 */
class TrackerViewV2FeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : TrackerViewV2FeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null local value returns before any remote call, so an explicit false hides V2
        // regardless of the remote flag.
        featureSettingsProvider.trackerViewV2Enabled?.let { return it }

        // Only reached when no local override is set, so the remote flag or its false fallback
        // decides.
        return featureFlagProvider.isFeatureEnabled(
            feature = TrackerViewV2FeatureConfig,
        )
    }
}
