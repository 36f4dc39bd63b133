package com.bralenor.loyalty.domain.usecase.releaseFlag

/**
 * Public API to access to the Guest Banner Release Flag value.
 */
interface GuestBannerReleaseFlagUseCase {
    /**
     * @return true if Release flag is enabled, otherwise, it's false.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
