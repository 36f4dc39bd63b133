/*
 * Abstracts the suspending check for whether the order now or later toggle is enabled.
 */
package com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag

interface OrderNowOrLaterToggleFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
