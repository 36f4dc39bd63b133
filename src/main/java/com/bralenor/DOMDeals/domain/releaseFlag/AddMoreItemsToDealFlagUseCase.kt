/*
 * Suspending contract that answers whether the add-more-items feature is enabled.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface AddMoreItemsToDealFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
