/*
 * Decides the info deal type flag by taking the local setting when present and otherwise asking
 * the flag provider with InfoDealTypeReleaseFlag.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider

/**
 * Class that implements [InfoDealTypeReleaseFlagUseCase] interface.
 */
internal class InfoDealTypeReleaseFlagUseCaseImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
) : InfoDealTypeReleaseFlagUseCase {

    /**
     * Fetch Deal Type Release Flag
     */
    override suspend fun isReleaseFlagEnabled(): Boolean {
        // A false setting short-circuits here; the provider is queried only when the setting is
        // null.
        return featureSettingsProvider.infoDealTypeEnabled ?: featureFlagProvider.isFeatureEnabled(
            InfoDealTypeReleaseFlag,
        )
    }
}
