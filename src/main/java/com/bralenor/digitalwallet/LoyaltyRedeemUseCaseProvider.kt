/*
 * Delegates invoke to DigitalWalletDI::loyaltyRedeemUseCase, turning a session into a redeem use
 * case.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletRedeemUseCase

internal object LoyaltyRedeemUseCaseProvider : (MobileAppSession) -> DigitalWalletRedeemUseCase by DigitalWalletDI::loyaltyRedeemUseCase
