/*
 * Decides whether national deals component images show by using the local feature setting when
 * present, otherwise querying the flag provider.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class NationalDealsComponentImagesUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : NationalDealsComponentImagesUseCase {
    override suspend fun isNationalDealsComponentImagesEnabled(): Boolean {
        val isEnabled = featureSettingsProvider.nationalDealsComponentImagesEnabled
        // A stored false is returned without consulting the provider; only null defers to it.
        return if (isEnabled != null) {
            isEnabled
        } else {
            provider.isFeatureEnabled(NationalDealsComponentImagesFeatureConfig)
        }
    }
}
