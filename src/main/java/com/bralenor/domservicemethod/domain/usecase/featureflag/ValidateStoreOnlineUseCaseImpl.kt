/*
 * Decides whether store-online validation is on, letting a local setting override the remote
 * release flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ValidateStoreOnlineUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
): ValidateStoreOnlineUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        // Any non-null setting wins outright; only null defers to the remote flag.
        return featureSettingsProvider.validateStoreOnlineEnabled
            ?: provider.isFeatureEnabled(ValidateStoreOnlineFlagConfig)
    }
}
