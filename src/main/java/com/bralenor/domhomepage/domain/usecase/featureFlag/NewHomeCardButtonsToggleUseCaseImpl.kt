/*
 * Resolves the new home card buttons toggle, preferring the local feature setting over the remote
 * flag provider.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class NewHomeCardButtonsToggleUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : NewHomeCardButtonsToggleUseCase {
    /**
     * A setting of false returns false without asking the provider; only null defers to it.
     */
    override suspend fun isFeatureFlagEnabled(): Boolean =
        (featureSettingsProvider.newHomeCardButtonsEnabled
            ?: provider.isFeatureEnabled(NewHomeCardFeatureFlagConfig))
}
