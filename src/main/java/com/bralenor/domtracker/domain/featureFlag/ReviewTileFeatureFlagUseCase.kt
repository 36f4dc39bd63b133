/*
 * Contract for a suspend Boolean check of the review tile flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface ReviewTileFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
