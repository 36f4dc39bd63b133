/*
 * Resolves the RePizza release flag, using the settings provider's isRePizzaEnabled when it holds
 * a value and the flag provider otherwise.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class RePizzaReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : RePizzaReleaseFlagUseCase {

    override suspend fun isReleaseFlagEnabled(): Boolean {
        // The Elvis operator evaluates the suspending flag lookup only when the setting is null.
        return featureSettingsProvider.isRePizzaEnabled ?: featureFlagProvider.isFeatureEnabled(
            RePizzaReleaseFlagConfig
        )
    }
}
