/*
 * Coupon states, covering opening the coupon or profile screens and applying a promo code.
 */
package com.bralenor.digitalwallet.model.state

sealed interface DigitalWalletCouponState : DigitalWalletState {
    object OpenCouponScreen : DigitalWalletCouponState
    object OpenCouponScreenByHomeFlow: DigitalWalletCouponState
    data class OpenPizzaProfileScreen(val isLogged: Boolean): DigitalWalletCouponState
    /**
     * The promo code may be null here, unlike the bypass variant.
     */
    data class ApplyCoupon(val promoCode: String?) : DigitalWalletCouponState
    data class ApplyCouponBypass(val promoCode: String) : DigitalWalletCouponState
}
