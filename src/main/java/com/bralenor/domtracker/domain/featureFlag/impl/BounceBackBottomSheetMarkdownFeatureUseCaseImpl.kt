/*
 * Decides whether the bounce-back bottom sheet markdown feature is on. It prefers the value from
 * the feature settings provider and asks the feature flag provider only when that value is null.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.BounceBackBottomSheetMarkdownFeatureUseCase
import com.bralenor.domtracker.domain.featureFlag.config.BounceBackBottomSheetMarkdownFeatureConfig

class BounceBackBottomSheetMarkdownFeatureUseCaseImpl(
    private val featureSettingsProvider: FeatureSettingsProvider,
    private val featureFlagProvider: FeatureFlagProvider
) : BounceBackBottomSheetMarkdownFeatureUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // Any non-null setting wins outright, including false, so the flag is never checked then.
        // Only a null setting falls through to the flag provider with the matching config.
        return featureSettingsProvider.bounceBackBottomSheetMarkdownEnabled
            ?: featureFlagProvider.isFeatureEnabled(BounceBackBottomSheetMarkdownFeatureConfig)
    }
}
