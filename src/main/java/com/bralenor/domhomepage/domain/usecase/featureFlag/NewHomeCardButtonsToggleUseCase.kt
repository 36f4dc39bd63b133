/*
 * Suspending check of whether the new home card buttons flag is on.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

interface NewHomeCardButtonsToggleUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
