/*
 * Reports whether single banner menu options are enabled, with a non-null settings value taking
 * precedence over the flag provider.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SingleBannerMenuOptionsUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : SingleBannerMenuOptionsUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // Only a null setting causes the suspending flag lookup to run.
        return featureSettingsProvider.singleBannerMenuOptionsEnabled
            ?: featureFlagProvider.isFeatureEnabled(SingleBannerMenuOptionsFeatureConfig)
    }
}
