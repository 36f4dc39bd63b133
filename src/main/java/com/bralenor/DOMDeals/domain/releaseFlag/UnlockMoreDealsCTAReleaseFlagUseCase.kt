/*
 * Suspending contract that answers whether the unlock-more-deals CTA flag is on.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface UnlockMoreDealsCTAReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
