/*
 * Decides whether upcoming deals are released, with a non-null FeatureSettingsProvider value
 * overriding the remote toggle.
 */
package com.bralenor.domdeals.domain.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class UpcomingDealsReleaseFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : UpcomingDealsReleaseFlagUseCase {
    /**
     * The elvis operator makes a null upcomingDealsEnabled defer to the provider, while true or
     * false is returned directly.
     */
    override suspend fun isReleaseFlagEnabled() =
        featureSettingsProvider.upcomingDealsEnabled ?: provider.isFeatureEnabled(
            UpcomingDealsFeatureConfig
        )
}
