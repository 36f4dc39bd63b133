package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Use case to check if the Embrace feature flag is enabled.
 *
 * When [FeatureSettingsProvider.embraceEnabled] returns a value (local override is ON),
 * that value takes priority. Otherwise, falls through to the remote [FeatureFlagProvider].
 */
class EmbraceFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : EmbraceFeatureFlagUseCase {
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null local setting returns at once, so an explicit false override still wins over
        // a remote true. Only null reaches the remote lookup.
        featureSettingsProvider.embraceEnabled?.let { return it }

        // The remote provider receives the config object, which carries the flag key, type and
        // fallback.
        return featureFlagProvider.isFeatureEnabled(
            feature = EmbraceUseCaseFlagConfig,
        )
    }
}
