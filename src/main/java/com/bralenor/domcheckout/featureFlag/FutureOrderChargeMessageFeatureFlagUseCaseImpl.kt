/*
 * Decides the future-order charge message switch, preferring a local settings value over the
 * remote toggle provider.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Internal, so only code in the same module can construct it.
 */
internal class FutureOrderChargeMessageFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : FutureOrderChargeMessageFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // A non-null setting, true or false, is returned directly, and null triggers the provider
        // lookup.
        return featureSettingsProvider.futureOrderChargeMessageEnabled
            ?: featureFlagProvider.isFeatureEnabled(FutureOrderChargeMessageFeatureConfig)
    }
}
