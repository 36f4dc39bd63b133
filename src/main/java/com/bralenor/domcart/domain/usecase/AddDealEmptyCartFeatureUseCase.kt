/*
 * Declares one suspending check of whether the add-deal empty-cart feature is on.
 */
package com.bralenor.domcart.domain.usecase

interface AddDealEmptyCartFeatureUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
