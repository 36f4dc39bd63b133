/*
 * Contract for a suspend Boolean check of the TextYourDriver feature flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface TextYourDriverFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
