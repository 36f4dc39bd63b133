package com.bralenor.domcommons.domain.usecase

/**
 * Verifies if the user session is still valid.
 * Clear user session if it is expired.
 */
interface VerifyUserSessionUseCase {
    /**
     * Returns without effect when the cart session has not timed out.
     */
    suspend operator fun invoke()
}
