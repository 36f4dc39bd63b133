package com.bralenor.domtracker.domain.usecase

/**
 * Gates the bounce back offer on the feature settings.
 */
interface BounceBackOfferFeatureUseCase {
    /**
     * Checks if the BounceBack offer feature is enabled in the feature settings.
     *
     * @return `true` if the bounce back offer feature is enabled, otherwise `false`.
     */
    suspend fun isBounceBackOfferFeatureEnabled(): Boolean
}
