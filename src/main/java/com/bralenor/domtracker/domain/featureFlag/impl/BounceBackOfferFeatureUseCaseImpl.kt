/*
 * Decides whether the bounce-back offer is on by preferring a locally held setting, and asks the
 * feature flag provider only when that setting is absent.
 */
package com.bralenor.domtracker.domain.featureFlag.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import com.bralenor.domtracker.domain.featureFlag.BounceBackOfferFeatureUseCase
import com.bralenor.domtracker.domain.featureFlag.config.BounceBackOfferFeatureConfig

/**
 * Implementation of [BounceBackOfferFeatureUseCase].
 *
 * @property featureSettingsProvider [FeatureSettingsProvider] for fetching feature flag value
 */
internal class BounceBackOfferFeatureUseCaseImpl(
    private val featureSettingsProvider: FeatureSettingsProvider,
    private val featureFlagProvider: FeatureFlagProvider
) : BounceBackOfferFeatureUseCase {

    override suspend fun isBounceBackOfferFeatureEnabled(): Boolean {
        // A stored false is non-null, so it wins over the remote flag just as true does; only null
        // falls through to isFeatureEnabled.
        return featureSettingsProvider.bounceBackOfferEnabled ?: featureFlagProvider.isFeatureEnabled(
            BounceBackOfferFeatureConfig
        )
    }
}
