/*
 * Returns featureSettingsProvider.menuOptionsSwitchEnabled when it is non-null and asks
 * FeatureFlagProvider with MenuOptionsSwitchReleaseFlagConfig only when it is null.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class MenuOptionsSwitchUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
): MenuOptionsSwitchUseCase {

    override suspend fun isEnabled(): Boolean {
        // A setting of false is non-null, so it wins over the flag provider just as true does.
        return featureSettingsProvider.menuOptionsSwitchEnabled
            ?: provider.isFeatureEnabled(
                MenuOptionsSwitchReleaseFlagConfig
            )
    }
}
