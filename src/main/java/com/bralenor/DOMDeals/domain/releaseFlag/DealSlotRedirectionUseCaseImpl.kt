/*
 * Decides whether the Deal Slot redirection is on, and consults the release flag only when the
 * feature setting is unset.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class DealSlotRedirectionUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : DealSlotRedirectionUseCase {

    override suspend fun isEnabled(): Boolean {
        // For example, a setting of false returns false even when the remote flag is on.
        featureSettingsProvider.dealSlotRedirectionEnabled?.let { return it }
        return provider.isFeatureEnabled(DealSlotRedirectionFeatureConfig)
    }
}
