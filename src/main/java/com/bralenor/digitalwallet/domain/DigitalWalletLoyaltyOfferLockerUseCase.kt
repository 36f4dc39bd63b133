package com.bralenor.digitalwallet.domain

import com.bralenor.android.sdk.core.models.ProductCouponMatch
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyCompat
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRepository
import com.bralenor.digitalwallet.model.offer.Available
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.offer.Hide

/**
 * The check is inclusive: a balance of exactly 20 unlocks member-only offers, while 19 does not.
 */
private const val MINIMUM_UNLOCKED_POINTS = 20

/**
 * A use case for determining whether a loyalty offer should be locked based on the user's
 * current loyalty program status and their active cart coupons.
 *
 * The decision priority is:
 * Check if offer is marked lock → exit
 * Check if user has fewer than threshold points & offer is memberOnly = true
 * Check if user selected own loyalty coupon && non-combinable/memberOnly offers exists.
 */
class DigitalWalletLoyaltyOfferLockerUseCase(
    private val repository: DigitalWalletLoyaltyRepository,
    private val loyaltyCompat: DigitalWalletLoyaltyCompat
) {

    /**
     * Evaluates a [DigitalWalletOfferVO] to determine if it should be locked
     *
     * - Fetches the user's loyalty point balance from the repository
     * - Checks if the user has fewer than [MINIMUM_UNLOCKED_POINTS]
     * - Checks if the user has a loyalty coupon applied in their cart
     *
     * If the offer is determined to be locked, its offer state is updated to [Hide].
     * Any associated button is also replaced with a locked variant that triggers locked analytics.
     */
    suspend fun manageOfferLock(
        offer: DigitalWalletOfferVO,
        appliedCoupons: List<ProductCouponMatch>,
        analytics: DigitalWalletAnalytics
    ): DigitalWalletOfferVO {
        val loyaltyResult = repository.fetchLoyalty()

        // A failed or empty fetch yields a null body, which counts as not having enough points, so
        // member-only offers lock when the balance is unknown.
        val loyaltyPoints = loyaltyResult.body
        val hasEnoughPoints = loyaltyPoints != null && loyaltyPoints.remainingPoints >= MINIMUM_UNLOCKED_POINTS

        // Every loyalty coupon in the cart is compared against the offer's promo code.
        val userCoupon = appliedCoupons.firstOrNull { couponMatch ->
            loyaltyCompat.isLoyaltyCoupon(couponMatch.couponDetail)
        }
        val hasLoyaltyCoupon = userCoupon != null
        val wasApplied = appliedCoupons.any { couponMatch ->
            loyaltyCompat.isLoyaltyCoupon(couponMatch.couponDetail) &&
                loyaltyOfferApplied(couponMatch, offer.promoCode?.code)
        }

        val isLocked = when {
            // Having this offer's own code already applied overrides every lock rule below, so an
            // offer already in the cart is never hidden or blocked.
            offer.lock && !wasApplied -> true
            !hasEnoughPoints && offer.memberOnly == true && !wasApplied -> true
            // Combinable and member-only flags are nullable, so null counts as neither
            // non-combinable nor member-only and does not lock.
            hasLoyaltyCoupon && (offer.combinable == false || offer.memberOnly == true) && !wasApplied -> true
            else -> false
        }

        // The copied button keeps its original handler reachable through the captured offer, so
        // unlocked offers behave as before and locked ones only send analytics.
        val offerButton = offer.offerButton?.copy(
            onClick = { ->
                if (isLocked) {
                    trackOfferEvent(analytics, "Offer Card - Locked", offer)
                } else {
                    offer.offerButton.onClick()
                }
            }
        )

        return offer.copy(
            offerState = if (isLocked) Hide else offer.offerState,
            offerButton = offerButton,
            lock = isLocked,
            onClick = { ->
                if (isLocked) {
                    trackOfferEvent(analytics, "Offer Card - Locked", offer)
                } else {
                    offer.onClick.invoke()
                }
            }
        )
    }

    /**
     * Tracks an offer-related event in the "My Deals & Rewards" section.
     * The offer's promo code is sent as event label when the offer is available.
     */
    private fun trackOfferEvent(
        analytics: DigitalWalletAnalytics,
        eventName: String,
        offer: DigitalWalletOfferVO
    ): Map<String, Any> {
        return analytics.track {
            configure("My Deals & Rewards") {
                this.eventName(eventName)
                val code = offer.promoCode?.code
                // The label is only attached while the offer is still Available; a locked offer
                // was set to Hide on the copy, but the captured original state is what is checked
                // here.
                if (offer.offerState is Available && code != null) eventLabel(code) else this
            }
        }
    }

    /**
     * Checks whether the user's current loyalty coupon matches the given offer's promo code.
     *
     * @param userCoupon The coupon currently applied by the user, if any.
     * @param offerPromoCode The promo code associated with the digital wallet offer.
     *
     * @return `true` if the user has applied this offer (based on matching promo code),
     *         `false` otherwise.
     */
    private fun loyaltyOfferApplied(
        userCoupon: ProductCouponMatch?,
        offerPromoCode: String?
    ): Boolean {
        if (userCoupon == null || offerPromoCode == null) return false
        // A coupon with no detail or code never matches, because the promo code is already known
        // to be non-null.
        return userCoupon.couponDetail?.code == offerPromoCode
    }
}
