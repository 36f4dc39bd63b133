/*
 * Contract for a suspend check of whether the bounce-back offer is enabled.
 */
package com.bralenor.domtracker.domain.featureFlag

interface BounceBackOfferFeatureUseCase {
    suspend fun isBounceBackOfferFeatureEnabled(): Boolean
}
