/*
 * Contract for a suspend Boolean check of the recenter button flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface RecenterButtonFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
