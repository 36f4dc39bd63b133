/*
 * Reports whether text-your-driver is enabled. It takes the local textDriverEnabled setting when
 * that is non-null, and otherwise asks FeatureFlagProvider with TextYourDriverFeatureConfig, so it
 * shares its local override with the text driver flag.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.TextYourDriverFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.TextYourDriverFeatureConfig

class TextYourDriverFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : TextYourDriverFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        /*
            Support ToggleSdk local feature flagging
        */
        return featureSettingsProvider.textDriverEnabled.let {
            val isFeatureEnabled = it
            if (isFeatureEnabled != null) {
                // This is a non-local return out of the inline let. A stored false ends the call
                // here just as true does.
                return isFeatureEnabled
            }
            /*
                Now read the feature status reading from ToggleSdk
             */
            featureFlagProvider.isFeatureEnabled(TextYourDriverFeatureConfig)
        }
    }
}
