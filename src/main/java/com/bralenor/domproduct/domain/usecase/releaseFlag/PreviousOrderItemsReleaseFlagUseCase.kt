/*
 * Contract for asking whether the previous-order-items feature is switched on.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface PreviousOrderItemsReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
