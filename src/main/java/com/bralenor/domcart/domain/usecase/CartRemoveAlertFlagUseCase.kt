/*
 * Domain contract for asking whether the cart remove alert is on.
 */
package com.bralenor.domcart.domain.usecase

interface CartRemoveAlertFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
