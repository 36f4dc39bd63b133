/*
 * Reports whether the third-party phone number feature is enabled. A non-null
 * thirdPartyPhoneNumberEnabled setting is returned as is, and only a null setting leads to the
 * suspend lookup of ThirdPartyPhoneNumberFeatureConfig in FeatureFlagProvider.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.ThirdPartyPhoneNumberFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.config.ThirdPartyPhoneNumberFeatureConfig

class ThirdPartyPhoneNumberFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ThirdPartyPhoneNumberFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        /*
        Support ToggleSdk local feature flagging
    */
        return featureSettingsProvider.thirdPartyPhoneNumberEnabled.let {
            val isFeatureEnabled = it
            if (isFeatureEnabled != null) {
                // This return leaves the whole function through the inline let, so the provider is
                // never queried while the setting holds true or false.
                return isFeatureEnabled
            }
            /*
            Now read the feature status reading from ToggleSdk
         */
            featureFlagProvider.isFeatureEnabled(ThirdPartyPhoneNumberFeatureConfig)
        }
    }
}
