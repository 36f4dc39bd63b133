/*
 * Exposes one suspend check for whether the pending-slot upsell is enabled.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface LavaCakeUpsellPendingSlotUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
