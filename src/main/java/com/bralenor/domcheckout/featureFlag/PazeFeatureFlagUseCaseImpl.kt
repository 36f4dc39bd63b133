/*
 * Resolves whether Paze is enabled. A local feature setting takes precedence, and the flag
 * provider is asked with PazeFeatureConfig only when that setting is null.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PazeFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : PazeFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // also is inline, so this return exits isFeatureEnabled. An explicit false is returned
        // here as well, not just true.
        featureSettingsProvider.pazeEnabled?.also { return it }
        return featureFlagProvider.isFeatureEnabled(PazeFeatureConfig)
    }
}
