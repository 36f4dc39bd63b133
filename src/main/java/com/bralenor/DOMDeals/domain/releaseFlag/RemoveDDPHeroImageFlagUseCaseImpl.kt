/*
 * Decides whether the DDP hero image is removed by checking a local settings override first and
 * querying the remote feature flag only when none is set.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class RemoveDDPHeroImageFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : RemoveDDPHeroImageFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // A local settings override wins over the remote feature flag
        val removeDdpHeroImage = featureSettingsProvider.getRemoveDdpHeroImageEnabled()
        // A null setting means no override exists, so the decision goes to the flag provider.
        return if (removeDdpHeroImage != null) {
            removeDdpHeroImage
        } else {
            featureFlagProvider.isFeatureEnabled(RemoveDDPHeroImageFeatureConfig)
        }
    }

}
