package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.domain.usecase.PushNotifyFeatureUseCase
import com.bralenor.domcheckout.featureFlag.PushNotifyFeatureConfig
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Implementation of use case that gets the feature enabled info
 *
 *  @param provider [provider]
 *  @param featureSettingsProvider [featureSettingsProvider]
 */
internal class PushNotifyFeatureUseCaseImpl(
    private val provider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : PushNotifyFeatureUseCase {

    /**
     * Implementation of isFeatureEnabled in [PushNotifyFeatureUseCase]
     *
     * @return the locally set value if present, otherwise the feature result from SDK.
     */
    override suspend fun isFeatureEnabled(): Boolean =
        featureSettingsProvider.getPushNotifyEnabled() ?: provider.isFeatureEnabled(
            PushNotifyFeatureConfig
        )
}
