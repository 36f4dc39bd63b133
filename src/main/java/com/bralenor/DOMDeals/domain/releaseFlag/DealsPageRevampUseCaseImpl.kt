/*
 * Determines the revamp flag from two sources in order, with the settings override taking
 * precedence and the toggle provider used otherwise.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DealsPageRevampUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
): DealsPageRevampUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // Only a null setting reaches the provider, so a setting of true returns true even if the
        // remote flag is off.
        return featureSettingsProvider.dealsPageRevampEnabled
            ?: featureFlagProvider.isFeatureEnabled(
                DealsPageRevampFeatureConfig
            )
    }
}
