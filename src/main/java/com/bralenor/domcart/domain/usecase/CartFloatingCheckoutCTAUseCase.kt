/*
 * Declares a suspending check for whether the floating checkout CTA is enabled.
 */
package com.bralenor.domcart.domain.usecase

interface CartFloatingCheckoutCTAUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
