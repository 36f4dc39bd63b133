/*
 * Decides whether saving future order information is on, preferring a non-null value from the
 * feature settings provider and falling back to the feature flag provider's answer for the release
 * flag config.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Usecase that checks if the SaveFutureOrderInformationEnabled feature flag is enabled.
 */
class SaveFutureOrderInformationReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : SaveFutureOrderInformationReleaseFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // The fallback runs only when the setting is null, so an explicit false setting still wins
        // over an enabled remote flag.
        return featureSettingsProvider.isSaveFutureOrderInformationEnabled.takeIf { paxOverride ->
            paxOverride != null
        } ?: featureFlagProvider.isFeatureEnabled(SaveFutureOrderInformationReleaseFlagConfig)
    }
}
