package com.bralenor.domdeals.domain.releaseFlag

/**
 * Use case for determining whether the bread bites upsell is enabled.
 * Returns the feature settings value when set, otherwise the release flag value.
 */
interface BreadBitesUpsellUseCase {
    /**
     * Suspends because the release flag lookup may be asynchronous.
     */
    suspend fun isEnabled(): Boolean
}
