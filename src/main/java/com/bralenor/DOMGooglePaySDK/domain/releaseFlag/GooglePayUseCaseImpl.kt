/*
 * Decides whether Google Pay is enabled, with a local setting taking priority over the remote
 * feature flag.
 */
package com.bralenor.domgooglepaysdk.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class GooglePayUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
): GooglePayUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // The flag provider is consulted only when googlePayEnabled is null; a setting of false
        // returns false even if the flag is on.
        return featureSettingsProvider.googlePayEnabled ?: featureFlagProvider.isFeatureEnabled(GooglePayFeatureConfig)
    }

}
