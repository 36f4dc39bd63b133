/*
 * Decides the save card first time flag from the settings provider, asking the feature flag
 * provider only when that setting is null.
 */
package com.bralenor.domcheckout.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class SaveCardFirstTimeFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) :
    SaveCardFirstTimeFeatureFlagUseCase {

    override suspend fun isFeatureEnabled(): Boolean {
        val isEnabled = featureSettingsProvider.getSaveCardFirstTimeEnabled()
        // A false setting also wins over the flag provider; only null defers.
        if(isEnabled != null){
            return isEnabled
        }
        else{
            return featureFlagProvider.isFeatureEnabled(featureConfig = SaveCardFirstTimeFeatureConfig)
        }
    }

}
