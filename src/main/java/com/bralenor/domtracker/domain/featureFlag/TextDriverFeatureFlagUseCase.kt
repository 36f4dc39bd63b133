/*
 * Contract for a suspend Boolean check of the TextDriver feature flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface TextDriverFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
