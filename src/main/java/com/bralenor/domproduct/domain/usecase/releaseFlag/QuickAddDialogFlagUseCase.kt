package com.bralenor.domproduct.domain.usecase.releaseFlag

/**
 * Contains the functions that return the quick add dialog feature flag to decide if the
 * quick add dialog feature should be enabled or not
 */
interface QuickAddDialogFlagUseCase {
    /**
     * Suspends because the remote flag lookup may not complete immediately.
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
