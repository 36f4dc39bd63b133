/*
 * Decides whether the review tile is on. A non-null local value from FeatureSettingsProvider wins,
 * and only when it is null is FeatureFlagProvider asked about ReviewTileFeatureConfig.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.ReviewTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.ReviewTileFeatureConfig

class ReviewTileFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ReviewTileFeatureFlagUseCase {
    /*
        Support ToggleSdk local feature flagging
     */
    override suspend fun isFeatureFlagEnabled(): Boolean {
        val isFeatureEnabled = featureSettingsProvider.reviewTileEnabled

        // A stored false also returns here, so the local setting can force the tile off as well as
        // on without the ToggleSdk flag being read.
        if (isFeatureEnabled != null) {
            return isFeatureEnabled
        }
        /*
            Now read the feature status reading from ToggleSdk
         */
        return featureFlagProvider.isFeatureEnabled(ReviewTileFeatureConfig)
    }
}
