/*
 * Decides whether the Dip Cup PSC upsell is on, preferring the settings provider's value over the
 * remote flag.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

internal class DipCupPscUpsellUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DipCupPscUpsellUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A non-null setting, true or false, wins; only null reaches the flag provider.
        return featureSettingsProvider.dipCupPscUpsellEnabled
            ?: featureFlagProvider.isFeatureEnabled(DipCupPscUpsellFeatureConfig)
    }
}
