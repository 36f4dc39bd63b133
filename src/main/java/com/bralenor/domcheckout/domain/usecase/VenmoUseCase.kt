/*
 * Suspending contract that also reports whether Venmo is enabled.
 */
package com.bralenor.domcheckout.domain.usecase

interface VenmoUseCase {

    suspend fun isFeatureEnabled(): Boolean

}
