/*
 * Declares one suspending check for whether the dollar promo code message is enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface DollarPromoCodeMessageFeatureUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
