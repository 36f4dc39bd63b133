/*
 * Contract for asking whether the leave-at-the-door option is enabled.
 */
package com.bralenor.domcheckout.featureFlag

interface LeaveAtTheDoorFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
