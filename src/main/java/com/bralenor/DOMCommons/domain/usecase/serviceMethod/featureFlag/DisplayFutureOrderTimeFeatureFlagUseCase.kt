/*
 * Abstracts the suspending check for whether future order time display is enabled.
 */
package com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag

interface DisplayFutureOrderTimeFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
