/*
 * Declares a suspending yes-or-no check for whether dig tile relocation is on.
 */
package com.bralenor.domtracker.domain.featureFlag

interface DigTileRelocationFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
