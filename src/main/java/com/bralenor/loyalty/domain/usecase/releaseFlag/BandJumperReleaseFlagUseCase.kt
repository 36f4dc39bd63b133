package com.bralenor.loyalty.domain.usecase.releaseFlag

/**
 * Gate for the Band Jumper feature.
 */
interface BandJumperReleaseFlagUseCase {
    /** Returns whether the Band Jumper feature is enabled. */
    suspend fun isReleaseFlagEnabled(): Boolean
}
