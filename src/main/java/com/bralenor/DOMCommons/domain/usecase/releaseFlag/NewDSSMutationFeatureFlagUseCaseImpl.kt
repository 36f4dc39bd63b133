package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Use case to enable new DSS mutation based on the backend's released flag
 *
 * When [FeatureSettingsProvider.newDSSMutationEnabled] returns a value (local override is ON),
 * that value takes priority. Otherwise, falls through to the remote [FeatureFlagProvider].
 */
class NewDSSMutationFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : NewDSSMutationFeatureFlagUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null local value returns before any remote call, so an explicit false disables the
        // mutation regardless of the backend flag.
        featureSettingsProvider.newDSSMutationEnabled?.let { return it }

        // Only reached when no local override is set, so the backend flag or its false fallback
        // decides.
        return featureFlagProvider.isFeatureEnabled(
            feature = NewDSSMutationFeatureConfig,
        )
    }
}
