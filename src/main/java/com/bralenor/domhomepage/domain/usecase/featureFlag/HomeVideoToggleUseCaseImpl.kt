/*
 * Resolves the home video toggle, letting a local feature setting override the remote flag
 * provider.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class HomeVideoToggleUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : HomeVideoToggleUseCase {
    /**
     * Any non-null setting wins, even false; only a null setting falls through to the provider
     * lookup.
     */
    override suspend fun isEnabled(): Boolean =
        (featureSettingsProvider.homeVideoToggleEnabled
            ?: provider.isFeatureEnabled(HomeVideoToggleFeatureFlagConfig))
}
