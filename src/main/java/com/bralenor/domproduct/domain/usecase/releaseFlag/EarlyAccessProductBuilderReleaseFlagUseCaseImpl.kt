/*
 * Decides whether the early access product builder is released, using the settings provider's
 * value when set and otherwise the remote flag described by
 * EarlyAccessProductBuilderReleaseFlagConfig.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Implementation of EarlyAccessProductBuilderReleaseFlagUseCase
 * Prioritizes FeatureSettingsProvider over remote feature flags
 */
class EarlyAccessProductBuilderReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : EarlyAccessProductBuilderReleaseFlagUseCase {
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Elvis order matters: a false from settings returns false at once, while null defers to
        // the flag provider for the rollout decision.
        return featureSettingsProvider.earlyAccessProductBuilderEnabled
            ?: featureFlagProvider.isFeatureEnabled(EarlyAccessProductBuilderReleaseFlagConfig)
    }
}
