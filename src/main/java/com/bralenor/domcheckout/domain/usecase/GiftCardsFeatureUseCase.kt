/*
 * Suspending contract that reports whether the gift cards feature is enabled.
 */
package com.bralenor.domcheckout.domain.usecase

interface GiftCardsFeatureUseCase {
    suspend fun isGiftCardsEnabled(): Boolean
}
