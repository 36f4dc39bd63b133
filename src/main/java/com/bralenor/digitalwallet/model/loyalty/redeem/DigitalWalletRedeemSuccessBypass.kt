/*
 * A DigitalWalletLoyaltyState holding a Coupon; it has the same shape as
 * DigitalWalletRedeemSuccess but is a separate type for matching.
 */
package com.bralenor.digitalwallet.model.loyalty.redeem

import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState
import com.bralenor.ecommerce.order.models.coupon.Coupon

class DigitalWalletRedeemSuccessBypass(val coupon: Coupon) : DigitalWalletLoyaltyState
