/*
 * Contract for a suspending check of whether the Embrace flag is on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface EmbraceFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
