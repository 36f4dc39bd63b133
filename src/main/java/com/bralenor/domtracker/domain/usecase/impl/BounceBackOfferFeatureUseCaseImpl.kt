/*
 * Answers the bounce-back offer feature check by reading a flag from the feature settings
 * provider.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtracker.domain.usecase.BounceBackOfferFeatureUseCase

internal class BounceBackOfferFeatureUseCaseImpl(
    private val featureSettingsProvider: FeatureSettingsProvider
) : BounceBackOfferFeatureUseCase {

    /**
     * A null setting counts as disabled, so the result is never null.
     */
    override suspend fun isBounceBackOfferFeatureEnabled() =
        featureSettingsProvider.bounceBackOfferEnabled ?: false
}
