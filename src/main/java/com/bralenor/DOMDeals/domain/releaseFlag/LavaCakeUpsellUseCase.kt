/*
 * Exposes one suspend check for whether the lava cake upsell is enabled.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface LavaCakeUpsellUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
