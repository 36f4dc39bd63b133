/*
 * Decides whether the loyalty guest banner is enabled, preferring the local setting and consulting
 * the flag provider only when that setting is null.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Class that implements [GuestBannerReleaseFlagUseCase]
 */
internal class GuestBannerReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : GuestBannerReleaseFlagUseCase {

    /**
     * Fetch guest banner release flag.
     */
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Example: a setting of true returns true, and a null setting returns whatever the
        // provider gives for the guest banner config.
        return featureSettingsProvider.loyaltyGuestBannerEnabled
            ?: featureFlagProvider.isFeatureEnabled(
                GuestBannerReleaseFlagConfig,
            )
    }
}
