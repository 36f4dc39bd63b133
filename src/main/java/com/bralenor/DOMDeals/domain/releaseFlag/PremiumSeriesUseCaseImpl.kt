/*
 * Resolves the premium series tag switch. FeatureSettingsProvider.premiumSeriesTagEnabled decides
 * when non-null; otherwise PremiumSeriesTagFeatureConfig is looked up through FeatureFlagProvider.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PremiumSeriesUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : PremiumSeriesUseCase {

    override suspend fun isTagFeatureEnabled(): Boolean {
        val isTagFeatureEnabled = featureSettingsProvider.premiumSeriesTagEnabled

        // A settings value of true or false short-circuits; only null reaches the flag.
        return if (isTagFeatureEnabled != null) {
            isTagFeatureEnabled
        } else {
            featureFlagProvider.isFeatureEnabled(PremiumSeriesTagFeatureConfig)
        }
    }
}
