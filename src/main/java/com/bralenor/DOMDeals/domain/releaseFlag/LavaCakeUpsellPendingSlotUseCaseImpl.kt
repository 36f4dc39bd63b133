/*
 * Decides whether the pending-slot upsell is on by preferring the local feature setting and asking
 * the flag provider only when that setting is null.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class LavaCakeUpsellPendingSlotUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : LavaCakeUpsellPendingSlotUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        val isEnabled = featureSettingsProvider.lavaCakeUpsellPendingSlotEnabled
        // Null means no local override; an explicit false still wins and skips the provider call.
        return if (isEnabled != null) {
            isEnabled
        } else {
            featureFlagProvider.isFeatureEnabled(LavaCakeUpsellPendingSlotFeatureConfig)
        }
    }
}
