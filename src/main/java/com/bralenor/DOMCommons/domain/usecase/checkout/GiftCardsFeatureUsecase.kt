/*
 * Contract for a suspend check of whether gift cards are enabled.
 */
package com.bralenor.domcommons.domain.usecase.checkout

interface GiftCardsFeatureUsecase {
    suspend fun isGiftCardsEnabled(): Boolean
}
