package com.bralenor.domprofile.domain.usecase.featureflags

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.OneTimePasswordFeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

// Uses the feature settings value when it is set; otherwise asks the feature flag provider.
class OneTimePasswordFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : OneTimePasswordFeatureFlagUseCase {
    /**
     * An explicit false from feature settings turns the feature off, whatever the flag provider
     * says.
     */
    override suspend fun isFeatureEnabled(): Boolean {
        return featureSettingsProvider.oneTimePasswordEnabled
            ?: provider.isFeatureEnabled(OneTimePasswordFeatureConfig)
    }
}
