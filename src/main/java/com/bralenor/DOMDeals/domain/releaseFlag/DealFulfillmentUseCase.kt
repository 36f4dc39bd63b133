/*
 * Suspending contract that reports whether deal fulfillment is switched on.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface DealFulfillmentUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
