/*
 * Suspending contract that reports whether the deals-page revamp is enabled.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface DealsPageRevampUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
