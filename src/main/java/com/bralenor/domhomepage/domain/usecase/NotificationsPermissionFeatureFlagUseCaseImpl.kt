/*
 * Decides whether the notifications permission card is enabled. A value from the settings provider
 * takes priority, and only when that value is null does the feature flag provider decide, using
 * the notifications permission config.
 */
package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domhomepage.domain.featureflag.NotificationsPermissionFeatureConfig
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class NotificationsPermissionFeatureFlagUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : NotificationsPermissionFeatureFlagUseCase {
    override suspend fun isFeatureEnabled(): Boolean {
        // The elvis operator skips the flag provider call whenever the setting is non-null, so a
        // setting of false wins over an enabled flag.
        return featureSettingsProvider.getNotificationsPermissionCardEnabled()
            ?: provider.isFeatureEnabled(
                NotificationsPermissionFeatureConfig
            )
    }
}
