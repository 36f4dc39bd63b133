package com.bralenor.digitalwallet.model.loyalty.redeem

import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.utils.AlertType

/**
 * Every subtype is also a DigitalWalletLoyaltyState. Analytics and alert type default to null, so
 * CustomerAuthRequired and RedemptionLimitViolated carry neither label, and CannotRedeem carries
 * no analytics label.
 */
sealed class DigitalWalletLoyaltyRedeemError(
    val analytics: String? = null,
    val alertType: AlertType? = null,
) : DigitalWalletLoyaltyState {

    /**
     * Customer authentication is required before the coupon can be redeemed
     */
    class CustomerAuthRequired(val coupon: Coupon) : DigitalWalletLoyaltyRedeemError()

    /**
     * Store is Non-Loyalty
     */
    object StoreNotPop : DigitalWalletLoyaltyRedeemError(
        analytics = "Not a loyalty store",
        alertType = AlertType.NON_LOYALTY_STORE,
    )

    /**
     * Customer is Not enrolled onto loyalty program
     */
    object CustomerNotEnrolled : DigitalWalletLoyaltyRedeemError(
        analytics = "Customer not enrolled in loyalty",
        alertType = AlertType.LOYALTY_CANNOT_REDEEM,
    )

    /**
     * Loyalty redemption not available
     */
    object RedemptionNotAvailable : DigitalWalletLoyaltyRedeemError(
        analytics = "Loyalty redemption not available",
        alertType = AlertType.LOYALTY_CANNOT_REDEEM,
    )

    /**
     * Cannot redeem
     */
    object CannotRedeem : DigitalWalletLoyaltyRedeemError(
        alertType = AlertType.LOYALTY_CANNOT_REDEEM,
    )

    /**
     *  Customer does not have enough points to redeem
     */
    object CustomerNotEnoughPoints : DigitalWalletLoyaltyRedeemError(
        analytics = "Not enough loyalty points to redeem",
        alertType = AlertType.LOYALTY_NOT_ENOUGH_POINTS,
    )

    /**
     * Redemption amount exceeds the coupon limit per order
     */
    class RedemptionCouponLimit(val limitPerOrder: String) : DigitalWalletLoyaltyRedeemError(
        analytics = "Loyalty redemption limit exceeded",
        alertType = AlertType.LOYALTY_REDEMPTION_LIMIT,
    )

    /**
     * Loyalty redemption limit violated
     */
    class RedemptionLimitViolated(
        val openModalAnalytics: () -> Unit,
        val dismissModalAnalytics: () -> Unit,
    ) : DigitalWalletLoyaltyRedeemError(
        alertType = AlertType.LOYALTY_REDEMPTION_LIMIT_VIOLATED,
    )
}
