package com.bralenor.domdeals.domain.releaseFlag

/**
 * Use case for determining whether the Deal Slot redirection is enabled.
 * Returns the feature settings value when set, otherwise the release flag value.
 */
interface DealSlotRedirectionUseCase {
    /**
     * Suspends because the release flag lookup may be asynchronous.
     */
    suspend fun isEnabled(): Boolean
}
