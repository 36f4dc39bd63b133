/*
 * Answers the SAM navigation component flag from FeatureSettingsProvider when that setting is
 * non-null, and otherwise from FeatureFlagProvider using SAMNavigationComponentReleaseFlagConfig.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SAMNavigationComponentReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : SAMNavigationComponentReleaseFlagUseCase {
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // A setting of false is returned as is, and the provider is not called. Only null falls
        // through.
        return featureSettingsProvider.samNavigationComponentEnabled
            ?: featureFlagProvider.isFeatureEnabled(
                SAMNavigationComponentReleaseFlagConfig
            )
    }
}
