/*
 * Decides the early access guest page flag: a non-null local setting wins, otherwise the flag
 * provider is asked with the early access config.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Class that implements [EarlyAccessGuestPageReleaseFlagUseCase]
 */
internal class EarlyAccessGuestPageReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : EarlyAccessGuestPageReleaseFlagUseCase {

    /**
     * Fetch Early Access Guest Page release flag.
     */
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // The Elvis operator only catches null, so a setting of false overrides an enabled remote
        // flag.
        return featureSettingsProvider.earlyAccessGuestPageEnabled
            ?: featureFlagProvider.isFeatureEnabled(
                EarlyAccessGuestPageReleaseFlagConfig,
            )
    }
}
