/*
 * Resolves the flag from feature settings first, and falls back to the toggle provider with
 * PointsRedemption2FAFeatureConfig only when settings return null.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class PointsRedemption2FAFeatureCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : PointsRedemption2FAFeatureCase {

    override suspend fun isFeatureEnabled(): Boolean {
        // Any non-null settings value wins, even false; the return@let only passes that value
        // through.
        return featureSettingsProvider.getPointsRedemption2FAFeature()?.let {
            return@let it
        } ?: provider.isFeatureEnabled(PointsRedemption2FAFeatureConfig)
    }
}
