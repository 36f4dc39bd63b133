package com.bralenor.digitalwallet.domain

import com.bralenor.android.sdk.core.models.ProductCouponMatch
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletActiveOffersMapper
import com.bralenor.digitalwallet.model.offer.Available
import com.bralenor.digitalwallet.model.session.DigitalWalletSession
import com.bralenor.digitalwallet.model.session.availableOffers

/**
 * This class will have the session supplied to it.
 *
 * It will then work out how many number of offers are applicable
 */
class DigitalWalletBadgeOfferCountUseCase(
    private val lockerUseCase: DigitalWalletLoyaltyOfferLockerUseCase,
    private val activeOffersMapper: DigitalWalletActiveOffersMapper,
    private val analytics: DigitalWalletAnalytics
) {

    /**
     * Returns null when there is no session or no offer is Available, so the badge is hidden
     * rather than showing zero.
     */
    suspend fun badgeCountOffers(
        session: DigitalWalletSession?,
        appliedCoupons: List<ProductCouponMatch>?
    ): Int? {
        // Offers are rebuilt from the session's available offers, taking the applied coupons into
        // account, and the loyalty lock is applied before counting. A locked offer is then no
        // longer Available and adds nothing to the badge.
        return session?.run {
            promoPresentationResponse.copy(
                offersToDisplay = availableOffers(appliedCoupons.orEmpty())
            )
                .let { with(activeOffersMapper) { it.toOffers() } }
                // Influence offer to include loyalty lock
                .map { lockerUseCase.manageOfferLock(it, appliedCoupons.orEmpty(), analytics) }
                .count { it.offerState is Available }
                .takeIf { it != 0 }
        }
    }
}
