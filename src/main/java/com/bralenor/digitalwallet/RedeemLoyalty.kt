package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.domain.DigitalWalletRedeemUseCase
import com.bralenor.helper.LoyaltyHelper

internal suspend fun redeemLoyalty(
    redeemUseCase: DigitalWalletRedeemUseCase,
    coupon: String?,
    loyaltyHelper: LoyaltyHelper,
    model: DigitalWalletViewModel,
    session: MobileAppSession
) {
    // Falls back to the default base coupon when no code is given or none matches it
    val baseCoupon = coupon?.let(loyaltyHelper::getBaseCoupon)
        ?: loyaltyHelper.getBaseCoupon()
    // Only presence of a store profile matters to redeem, not its contents.
    val hasStore = model.storeProfile(session) != null
    // postValue lets this run off the main thread; only the latest posted state may be delivered.
    model._loyaltyState.postValue(redeemUseCase.redeem(baseCoupon, hasStore))
}
