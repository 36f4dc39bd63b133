/*
 * Resolves the add-more-items flag from two sources in a fixed order, checking the local settings
 * override first and then the remote toggle provider.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class AddMoreItemsToDealFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : AddMoreItemsToDealFlagUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // Any non-null setting wins, even false, and only null falls through to the provider, so a
        // setting of false returns false without querying the provider.
        return featureSettingsProvider.addMoreItemsToYourDealEnabled
            ?: featureFlagProvider.isFeatureEnabled(
                AddMoreItemsToDealFeatureConfig
            )
    }
}
