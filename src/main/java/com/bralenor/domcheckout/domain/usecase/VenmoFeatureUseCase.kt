/*
 * Suspending contract that reports whether the Venmo feature is enabled.
 */
package com.bralenor.domcheckout.domain.usecase

interface VenmoFeatureUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
