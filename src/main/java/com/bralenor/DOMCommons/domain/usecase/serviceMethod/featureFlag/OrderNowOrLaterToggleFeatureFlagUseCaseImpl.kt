/*
 * Resolves the flag from the local orderNowOrLaterToggle setting first. Only when that setting is
 * null does it query the remote flag provider with OrderNowOrLaterToggleFeatureFlagConfig.
 */
package com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

class OrderNowOrLaterToggleFeatureFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider
) : OrderNowOrLaterToggleFeatureFlagUseCase {

    override suspend fun isFeatureFlagEnabled(): Boolean {
        // Any non-null local value, including false, is returned as is. The remote provider is not
        // consulted in that case.
        return featureSettingsProvider.orderNowOrLaterToggle
            ?: featureFlagProvider.isFeatureEnabled(OrderNowOrLaterToggleFeatureFlagConfig)
    }
}
