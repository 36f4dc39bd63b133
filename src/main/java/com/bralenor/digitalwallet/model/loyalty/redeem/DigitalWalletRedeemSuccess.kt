/*
 * A DigitalWalletLoyaltyState that holds one Coupon and has no other members or behavior.
 */
package com.bralenor.digitalwallet.model.loyalty.redeem

import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState
import com.bralenor.ecommerce.order.models.coupon.Coupon

class DigitalWalletRedeemSuccess(val coupon: Coupon) : DigitalWalletLoyaltyState
