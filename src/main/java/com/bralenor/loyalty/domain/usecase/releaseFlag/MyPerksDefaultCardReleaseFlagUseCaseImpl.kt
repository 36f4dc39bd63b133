/*
 * Decides the My Perks default card flag, taking myPerksDefaultCardEnabled when it is non-null and
 * asking the flag provider with the default card config only otherwise.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Class that implements [MyPerksDefaultCardReleaseFlagUseCase] interface.
 */
internal class MyPerksDefaultCardReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : MyPerksDefaultCardReleaseFlagUseCase {

    /**
     * Fetch MyPerksDefaultCard Release Flag
     */
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Only a null setting defers to the provider, so a local false overrides any remote value.
        return featureSettingsProvider.myPerksDefaultCardEnabled ?: featureFlagProvider.isFeatureEnabled(
            MyPerksDefaultCardReleaseFlagConfig,
        )
    }
}
