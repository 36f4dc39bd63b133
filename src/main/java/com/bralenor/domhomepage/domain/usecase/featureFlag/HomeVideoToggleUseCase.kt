/*
 * Suspending check of whether the home video feature is on.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

interface HomeVideoToggleUseCase {
    suspend fun isEnabled(): Boolean
}
