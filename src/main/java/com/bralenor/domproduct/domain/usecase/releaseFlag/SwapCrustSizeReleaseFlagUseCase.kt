package com.bralenor.domproduct.domain.usecase.releaseFlag

/**
 * Use case to get the swap crust size feature release flag status
 */
interface SwapCrustSizeReleaseFlagUseCase {
    /**
     * True when swap crust size should be shown to the user.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
