/*
 * Redeems a loyalty coupon. The coupon is converted to an order Coupon and sent to the redeem
 * repository, and the response becomes either a success state or a specific redemption error. The
 * bypass flag only picks which success type wraps the coupon, while failures are mapped from the
 * cause in the response body.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRedeemRepository
import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletLoyaltyRedeemError
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletRedeemSuccess
import com.bralenor.digitalwallet.model.loyalty.redeem.DigitalWalletRedeemSuccessBypass
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.coupon.CouponTags
import com.bralenor.ecommerce.order.models.loyalty.LoyaltyCoupon
import com.bralenor.helper.LoyaltyHelper.InvalidRedemptionCause

class DigitalWalletRedeemUseCase(private val repository: DigitalWalletLoyaltyRedeemRepository) {
    /**
     * A null loyaltyCoupon skips the repository entirely and yields CannotRedeem.
     */
    suspend fun redeem(loyaltyCoupon: LoyaltyCoupon?, bypass: Boolean = false): DigitalWalletLoyaltyState? =
        loyaltyCoupon?.buildCoupon()?.let { coupon ->
            with(repository) { coupon.redeem() }.run {
                when {
                    successful -> {
                        if (bypass) {
                            DigitalWalletRedeemSuccessBypass(coupon)
                        } else DigitalWalletRedeemSuccess(coupon)
                    }
                    else -> invalidRedemptionState(
                        body,
                        coupon
                    )
                }
            }
        } ?: DigitalWalletLoyaltyRedeemError.CannotRedeem

    /**
     * Copies the code, the point value as text (for example, 500 becomes "500") and the per-order
     * limit into a new Coupon. `it` is the LoyaltyCoupon and is needed inside CouponTags.apply so
     * that limitPerOrder is not assigned to itself.
     */
    private fun LoyaltyCoupon.buildCoupon(): Coupon? = let {
        Coupon().apply {
            code = couponCode
            tags = CouponTags().apply {
                loyaltyPoints = pointValue.toString()
                limitPerOrder = it.limitPerOrder
            }
        }
    }

    /**
     * Maps the failure cause to an error state; a null or unlisted cause falls back to
     * CannotRedeem.
     */
    private fun invalidRedemptionState(
        cause: InvalidRedemptionCause?,
        coupon: Coupon,
    ) = when (cause) {
        InvalidRedemptionCause.STORE_NOT_POP -> DigitalWalletLoyaltyRedeemError.StoreNotPop
        // The limit reported here comes from the coupon's tags, which were copied earlier from
        // LoyaltyCoupon.limitPerOrder.
        InvalidRedemptionCause.REDEMPTION_COUPON_LIMIT ->
            DigitalWalletLoyaltyRedeemError.RedemptionCouponLimit(coupon.tags.limitPerOrder)
        InvalidRedemptionCause.REDEMPTION_NOT_AVAILABLE ->
            DigitalWalletLoyaltyRedeemError.RedemptionNotAvailable
        InvalidRedemptionCause.CUSTOMER_AUTH_REQUIRED ->
            DigitalWalletLoyaltyRedeemError.CustomerAuthRequired(coupon)
        InvalidRedemptionCause.CUSTOMER_NOT_ENOUGH_POINTS ->
            DigitalWalletLoyaltyRedeemError.CustomerNotEnoughPoints
        InvalidRedemptionCause.CUSTOMER_NOT_ENROLLED ->
            DigitalWalletLoyaltyRedeemError.CustomerNotEnrolled
        else -> DigitalWalletLoyaltyRedeemError.CannotRedeem
    }
}
