package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.RecenterButtonFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.RecenterButtonFeatureConfig

/**
 * [RecenterButtonFeatureFlagUseCase] implementation.
 *
 * When `FeatureSettingsProvider.recenterButtonEnabled` is non-null, it is used directly.
 * Otherwise, the value is fetched from the feature-flag provider via
 * [RecenterButtonFeatureConfig].
 */
class RecenterButtonFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : RecenterButtonFeatureFlagUseCase {

    /**
     * Suspends only when the local setting is null, because only then is the provider queried. A
     * non-null setting skips that call.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        // An explicit false here overrides the remote flag just as true does. Only null falls
        // through, so the local setting can switch the feature off as well as on.
        return featureSettingsProvider.recenterButtonEnabled
            ?: featureFlagProvider.isFeatureEnabled(RecenterButtonFeatureConfig)
    }
}
