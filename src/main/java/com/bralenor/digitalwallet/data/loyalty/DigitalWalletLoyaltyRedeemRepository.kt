/*
 * Declares redemption as a suspending coupon extension returning an outcome plus an optional
 * invalid-redemption cause.
 */
package com.bralenor.digitalwallet.data.loyalty

import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.helper.LoyaltyHelper

interface DigitalWalletLoyaltyRedeemRepository {
    suspend fun Coupon.redeem(): Result<LoyaltyHelper.InvalidRedemptionCause?>
}
