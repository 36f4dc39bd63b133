package com.bralenor.domproduct.domain.usecase.releaseFlag

/**
 * Use case for checking if the early access product builder feature should be released
 */
interface EarlyAccessProductBuilderReleaseFlagUseCase {
    /**
     * Check if the new product builder should be enabled
     * @return true if the new product builder should be released
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
