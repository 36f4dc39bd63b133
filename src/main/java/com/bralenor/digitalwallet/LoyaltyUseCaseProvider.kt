/*
 * Delegates invoke to DigitalWalletDI::loyaltyUseCase, turning a session into the loyalty use
 * case.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyUseCase

internal object LoyaltyUseCaseProvider : (MobileAppSession) -> DigitalWalletLoyaltyUseCase by DigitalWalletDI::loyaltyUseCase
