/*
 * Resolves each release flag in two steps. A non-null value from FeatureSettingsProvider takes
 * precedence. Only when that value is null does the call fall through to FeatureFlagProvider with
 * the matching config object.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class RefreshColorsReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : RefreshColorsReleaseFlagUseCase {
    override suspend fun isNewOfferTileEnabled(): Boolean {
        // Elvis checks only for null, so a local setting of false returns false without asking the
        // flag provider.
        return featureSettingsProvider.newOfferTileReleaseFlagEnabled
            ?: featureFlagProvider.isFeatureEnabled(NewOfferTileFeatureConfig)
    }

    override suspend fun isReleaseFlagEnabled(): Boolean {
        return featureSettingsProvider.refreshColorsReleaseFlagEnabled
            ?: featureFlagProvider.isFeatureEnabled(RefreshColorsReleaseFlagConfig)
    }
}
