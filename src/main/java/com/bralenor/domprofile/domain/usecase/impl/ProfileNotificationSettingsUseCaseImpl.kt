/*
 * Decides whether profile notification settings are on. A locally provided setting takes
 * precedence over the remote feature flag.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domprofile.domain.featureflags.ProfileNotificationSettingsFeatureConfig
import com.bralenor.domprofile.domain.usecase.ProfileNotificationSettingsUseCase
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class ProfileNotificationSettingsUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : ProfileNotificationSettingsUseCase {

    /**
     * A non-null profileNotificationSettingsEnabled is returned even when it is false. Only null
     * falls through to the flag provider, which is queried with
     * ProfileNotificationSettingsFeatureConfig.
     */
    override suspend fun isFeatureEnabled(): Boolean {
        return featureSettingsProvider.profileNotificationSettingsEnabled ?: provider.isFeatureEnabled(
            ProfileNotificationSettingsFeatureConfig
        )
    }

}
