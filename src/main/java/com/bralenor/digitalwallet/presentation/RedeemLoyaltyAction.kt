/*
 * Redeems a loyalty coupon for the digital wallet and posts the resulting state to the view
 * model's loyalty state, passing along whether the session has a store profile.
 */
package com.bralenor.digitalwallet.presentation

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.domain.DigitalWalletRedeemUseCase
import com.bralenor.helper.LoyaltyHelper

/**
 * Redeem Loyalty Action
 */
internal class RedeemLoyaltyAction(
    private val redeemUseCase: DigitalWalletRedeemUseCase,
    private val coupon: String?,
    private val loyaltyHelper: LoyaltyHelper,
    private val viewModel: DigitalWalletViewModel,
    private val session: MobileAppSession
) {

    suspend fun run() {
        // A null coupon falls back to the parameterless base coupon instead of deriving one from
        // the given code.
        val couponToRedeem = coupon?.let { loyaltyHelper.getBaseCoupon(it) } ?: loyaltyHelper.getBaseCoupon()
        val newState = redeemUseCase.redeem(couponToRedeem, viewModel.storeProfile.invoke(session) != null) //check if the user has a store profile or not
        viewModel._loyaltyState.postValue(newState)
    }
}
