/*
 * Decides whether the draft deal alert is on, with a non-null FeatureSettingsProvider value
 * overriding the remote toggle.
 */
package com.bralenor.domcommons.domain.usecase.deal.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DraftDealAlertFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
): DraftDealAlertFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // If draftDealAlertEnabled is false, false is returned without asking the provider, and
        // only null falls through.
        return featureSettingsProvider.draftDealAlertEnabled ?: featureFlagProvider.isFeatureEnabled(
            DraftDealAlertFeatureFlagConfig
        )
    }
}
