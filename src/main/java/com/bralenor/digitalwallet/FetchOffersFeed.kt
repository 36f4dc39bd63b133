/*
 * Picks which empty-wallet feed element to build from the user's enrollment status and the
 * loyalty-products flag.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

internal suspend fun fetchOffersFeed(
    isNotEnrolledInLoyalty: Boolean,
    viewModel: DigitalWalletViewModel,
    analytics: DigitalWalletAnalytics,
    session: MobileAppSession
): DigitalWalletFeedElement = if (isNotEnrolledInLoyalty.not() || viewModel.isLoyaltyProductsEnabled()) {
    viewModel.buildEmptyWalletSection(session, analytics)
} else {
    // Reached only when the user is not enrolled and loyalty products are disabled.
    viewModel.buildEmptyWalletNotEnrolledInLoyalty(analytics)
}
