/*
 * Returns a badge count of 1 when the fetched loyalty body has at least MIN_POINTS remaining and
 * no applied coupon is a loyalty coupon. It returns null otherwise, including when the response
 * has no body.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.android.sdk.core.models.ProductCouponMatch
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyCompat

private const val MIN_POINTS = 20

class DigitalWalletLoyaltyBadgeOfferCountUseCase(
    private val loyaltyUseCase: DigitalWalletLoyaltyUseCase,
    private val loyaltyCompat: DigitalWalletLoyaltyCompat,
) {
    suspend fun count(
        appliedCoupons: List<ProductCouponMatch>,
    ): Int? =
        loyaltyUseCase.fetchLoyalty().body?.run {
            if (shouldCountLoyalty(remainingPoints, appliedCoupons)) 1 else null
        }

    private fun shouldCountLoyalty(
        remainingPoints: Int,
        appliedCoupons: List<ProductCouponMatch>,
    ): Boolean {
        // An empty coupon list counts as no loyalty coupon applied. So 20 points with no coupons
        // gives 1, and 19 points gives null.
        val loyaltyCouponApplied = appliedCoupons.firstOrNull {
            loyaltyCompat.isLoyaltyCoupon(it.couponDetail)
        } != null
        return remainingPoints >= MIN_POINTS && loyaltyCouponApplied.not()
    }
}
